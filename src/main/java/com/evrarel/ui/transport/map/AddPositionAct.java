/*
 * Lets the user pick a point on a map and hands its address and coordinates back to the caller.
 * The starting point comes from the Intent extras, or from a one-off device fix when none is
 * given. Each time panning stops, the map centre becomes the pick and is reverse geocoded. A
 * keyword search can also move the pick to a suggestion chosen from a dialog. Location and
 * suggestion callbacks reach mHandler as messages 1 and 2, which update the map and text field on
 * the thread that created the activity. The shared address, latitude and longitude fields always
 * hold the current pick, and the confirm button returns them with result code 1001.
 */
package com.evrarel.ui.transport.map;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.ui.dialog.CustomDialog;
import com.evrarel.ui.dialog.UIHelperUtils;
import com.evrarel.ui.transport.adapter.MapAdderssAdapter;
import com.evrarel.util.LogUtils;
import com.evrarel.util.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 地图选点
 */
public class AddPositionAct extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_titlebar_summit)
    TextView tvTitlebarSummit;
    @BindView(R.id.edt_address)
    EditText edt_address;
    @BindView(R.id.mTexturemap)
    MapView mMapView;
    /**
     * Read from the Intent and returned unchanged in the result Intent.
     */
    private int pos;
    private String address = "";    //地址
    /**
     * Zero means "no position yet": handler case 1 only adopts a fix while latitude or longitude
     * is 0, and confirm refuses to return while either is 0.
     */
    private double latitude = 0;    //纬度
    private double longitude = 0;   //经度
    /**
     * Created in initLocation, which runs 1500 ms after initView, so it is null until then.
     */
    public LocationClient mLocationClient = null;
    private BaiduMap mBaiduMap;
    private SuggestionSearch mSuggestionSearch;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    BDLocation location = (BDLocation) msg.obj;
                    // A position passed in through the Intent, with nonzero Latitude and
                    // Longitude, is kept as the centre and only the accuracy and direction come
                    // from the fix; dw_bt zeroes both so the fix replaces the pick.
                    if (longitude == 0 || latitude == 0) {
                        longitude = location.getLongitude();
                        latitude = location.getLatitude();
                        address = location.getAddrStr();
                    }
                    // 构造定位数据
                    MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                            .direction(location.getDirection()).latitude(latitude).longitude(longitude).build();
                    // 设置定位数据
                    mBaiduMap.setMyLocationData(locData);
                    // Zoom to level 17 first, then centre on the pick, whether it came from the
                    // Intent or from the fix.
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
                    edt_address.setText(address);
                    // address is null when the Intent had no "address" extra and the fix was not
                    // adopted, so the cursor then goes to 0.
                    edt_address.setSelection(address != null ? address.length() : 0);
                    // Stopping after the first handled fix turns the 1000 ms scan span into a
                    // single reading per start; dw_bt starts the client again.
                    mLocationClient.stop();
                    break;

                case 2:
                    SuggestionResult suggestionResult = (SuggestionResult) msg.obj;
                    // A null or empty suggestion list shows a toast instead of an empty dialog.
                    if (suggestionResult != null && suggestionResult.getAllSuggestions() != null && suggestionResult.getAllSuggestions().size() > 0) {
                        List<SuggestionResult.SuggestionInfo> mList = suggestionResult.getAllSuggestions();
                        showSuggestionDialog(mList);
                    } else {
                        ToastUtils.show(getApplicationContext(), "未找到相关地址!");
                    }
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.add_position_act;
    }

    @Override
    protected void setTitle() {
        tvTitle.setText("地图选点");
        tvTitlebarSummit.setVisibility(View.VISIBLE);
        tvTitlebarSummit.setText("确定");
    }

    @Override
    protected void initView() {
        // 获得传入地址位置数据
        address = getIntent().getStringExtra("address");
        // Missing extras default to 0, which the rest of the class treats as no position.
        latitude = getIntent().getDoubleExtra("Latitude", 0);
        longitude = getIntent().getDoubleExtra("Longitude", 0);
        pos = getIntent().getIntExtra("pos", 0);
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // The dialog is dismissed inside the delayed runnable, right after the location client has
        // been started.
        UIHelperUtils.showProgressDialog(AddPositionAct.this, "地图加载中...", false);
        // 延时初始化定位; onDestroy drops the call if the screen goes first.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                initLocation();
                UIHelperUtils.dismissProgressDialog();
            }
        }, 1500);
    }

    /**
     * Builds and starts the location client and installs the pan listener, so neither exists
     * before the delayed call in initView.
     */
    private void initLocation() {
        mLocationClient = new LocationClient(this);
        LocationClientOption locOption = new LocationClientOption();
        // Fixes come back as bd09ll and are fed straight into LatLng for the map without
        // conversion.
        locOption.setCoorType("bd09ll");
        // 设置扫描间隔
        locOption.setScanSpan(1000);
        // 设置打开GPS
        locOption.setOpenGps(true);
        // 设置定位需要的地址信息
        locOption.setIsNeedAddress(true);
        // 设置打开定位通知
        locOption.setLocationNotify(true);
        // 设置定位描述信息
        locOption.setIsNeedLocationDescribe(true);
        // 设置POI 查询
        locOption.setIsNeedLocationPoiList(true);
        // 定位服务随进程结束
        locOption.setIgnoreKillProcess(false);
        // 不忽略缓存异常
        locOption.SetIgnoreCacheException(false);
        // 设置模拟GPS
        locOption.setEnableSimulateGps(false);
        // Requesting address information makes getAddrStr available for handler case 1.
        mLocationClient.setLocOption(locOption);
        // 注册定位回调
        MyLocationListener locationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(locationListener);
        // 开启定位
        mLocationClient.start();
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // When panning stops, the map centre replaces any earlier pick, and its address
            // arrives later through the reverse geocode callback.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LogUtils.msgStartTime("TAG", "setOnMapStatusChangeListener,onMapStatusChangeFinish," +
                        "定位点, latitude:"
                        + latitude + ",longitude:" + longitude +
                        ",mapStatus.target.latitude:" + mapStatus.target.latitude +
                        ",mapStatus.target.longitude:" + mapStatus.target.longitude);
                latitude = mapStatus.target.latitude;
                longitude = mapStatus.target.longitude;
                //地图视图停止移动，开始逆解析
                final GeoCoder mCoder = GeoCoder.newInstance();
                OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                        mCoder.destroy();
                        //获取逆解析成功，地址＋地址描述
                        address = (result.getAddress() != null ? result.getAddress() : "");
                        address = address + (result.getSematicDescription() != null ? result.getSematicDescription() : "");
                        // Reads latitude and longitude when the result arrives, so a later pan may
                        // already have changed them.
                        setMapOverlay(new LatLng(latitude, longitude), address);
                    }
                };
                mCoder.setOnGetGeoCodeResultListener(listener);
                mCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(new LatLng(latitude, longitude)));
            }
        });
    }

    /**
     * Clears every overlay so only one marker remains, then shows the address with the cursor at
     * its end; address must not be null because its length is read.
     */
    private void setMapOverlay(LatLng point, String address) {
        mBaiduMap.clear();
        BitmapDescriptor icon = BitmapDescriptorFactory
                .fromResource(R.mipmap.localicon);
        MarkerOptions option = new MarkerOptions().position(point).icon(icon);
        mBaiduMap.addOverlay(option);
        edt_address.setText(address);
        edt_address.setSelection(address.length());
    }

    @OnClick({R.id.title_back, R.id.dw_bt,R.id.tv_search,R.id.tv_titlebar_summit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.dw_bt:
                // Zeroing the pick lets the next fix replace it in handler case 1.
                longitude = 0;
                latitude = 0;
                mLocationClient.start();
                break;
            case R.id.tv_search:
                // The current text in the field is used as the search keyword.
                if (edt_address.getText() != null && !edt_address.getText().toString().isEmpty()) {
                    getEndAddress(edt_address.getText().toString());
                } else {
                    ToastUtils.show(getApplicationContext(), "请输入地址");
                }
                break;
            case R.id.tv_titlebar_summit:
                // Needs non-empty text and nonzero coordinates; the returned address is the
                // address field, not the edited text in the box.
                if(!edt_address.getText().toString().isEmpty()&&longitude!=0&&latitude!=0){
                    Intent intent=new Intent();
                    intent.putExtra("address",address==null?"":address);
                    intent.putExtra("Latitude",latitude);
                    intent.putExtra("Longitude",longitude);
                    intent.putExtra("pos",pos);
                    setResult(1001, intent);
                    finish();
                }
                else {
                    ToastUtils.show(getApplicationContext(), "地址不能为空!");
                }
                break;
        }

    }

    /**
     * Forwards each fix to mHandler as message 1; a null location, or a map already released in
     * onDestroy, shows a toast instead.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            if (location == null || mMapView == null) {
                ToastUtils.show(getApplicationContext(), "获取位置信息失败,无法创建路线!");
                return;
            } else {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = location;
                mHandler.sendMessage(msg);
            }
        }
    }

    @Override
    protected void onResume() {
        // The map view must receive the activity lifecycle calls to pause and resume its
        // rendering.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // 定位客户端在延时初始化前可能尚未创建
        if (mLocationClient != null) {
            // Guarded because the client only exists once the delayed initLocation has run.
            mLocationClient.stop();
        }
        // The delayed location start and its progress dialog, if the screen goes first.
        mHandler.removeCallbacksAndMessages(null);
        UIHelperUtils.dismissProgressDialog();
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Nulling the map view makes MyLocationListener ignore fixes that arrive after
        // destruction.
        mMapView = null;
        super.onDestroy();
    }

   /**
    * Requests keyword suggestions limited to the fixed city value; results arrive asynchronously
    * in listener.
    */
   private  void getEndAddress(String address){
        // One search serves every tap; onDestroy releases it.
        if (mSuggestionSearch == null) {
            mSuggestionSearch = SuggestionSearch.newInstance();
            mSuggestionSearch.setOnGetSuggestionResultListener(listener);
        }
        mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                .city("福建").keyword(address));
    }

    OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            // A null result is dropped here, so no toast is shown for it.
            if (suggestionResult != null) {
                Message msg=new Message();
                msg.what=2;
                msg.obj=suggestionResult;
                mHandler.sendMessage(msg);
            }
        }
    };


    /**
     * Shows the suggestions in a dialog; tapping one that has coordinates makes it the pick and
     * moves the map there.
     */
    private void showSuggestionDialog(List<SuggestionResult.SuggestionInfo> mList) {
        final CustomDialog dialog = new CustomDialog(this, R.layout.map_address_pop, R.style.myDialog);
        RecyclerView recycle = dialog.findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        final MapAdderssAdapter mapAdderssAdapter=new MapAdderssAdapter(getApplicationContext(),0,mList);
        recycle.setAdapter(mapAdderssAdapter);
        mapAdderssAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                SuggestionResult.SuggestionInfo suggestionInfo= mapAdderssAdapter.getDatas().get(position);
                String city=suggestionInfo.city;
                String district=suggestionInfo.district;
                String key=suggestionInfo.key;
                LatLng pt=suggestionInfo.pt;
                // Built from the suggestion's parts, e.g. city "A", district "B", key "C" gives
                // "ABC".
                String address=city+district+key;
                // Without coordinates the dialog closes and the current pick is left unchanged.
                if (pt == null ){
                    ToastUtils.show(getApplicationContext(), "未获取到相应的地址位置.");
                    dialog.dismiss();
                    return;
                }
                latitude = pt.latitude;
                longitude = pt.longitude;
                // Qualified because the local variable address shadows the field.
                AddPositionAct.this.address=address;
                setMapOverlay(pt, address);
                // setMapOverlay only places the marker, so the map is recentred here.
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(pt));
                dialog.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        dialog.show();
    }
}
