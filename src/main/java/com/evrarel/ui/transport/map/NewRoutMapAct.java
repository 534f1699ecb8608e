/*
 * Builds the rows of a new route: the user's current location becomes the start row and an
 * optional destination keyword becomes the end row. After a 1500 ms delay it checks runtime
 * permissions and starts a repeating location client. The location and suggestion callbacks only
 * post messages to mHandler, and mHandler does all map and list updates. The first fix centres the
 * map, stops the client and appends the start row, then either runs a suggestion search for the
 * end row or appends an empty end row. Rows are edited through AddPositionAct (request 1001). The
 * finished list goes to MapPlanNodeAct (request 1002), and its result closes this screen with code
 * 100.
 */
package com.evrarel.ui.transport.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.ruili.integration.R;
import com.evrarel.base.BaseActivity;
import com.evrarel.ui.dialog.UIHelperUtils;
import com.evrarel.ui.transport.bean.Position;
import com.evrarel.util.ToastUtils;
import com.evrarel.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 新建地图路线
 */
public class NewRoutMapAct extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.location_position)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTexturemap)
    MapView mMapView;

    private BaiduMap mBaiduMap;
    /**
     * Backing list for the adapter; everything later reads it through
     * newRoutMapAdapter.getDatas(). Index 0 is the start row, the last index is the end row, and
     * via points sit between them.
     */
    private List<Position> positionList = new ArrayList<Position>();
    private NewRoutMapAdapter newRoutMapAdapter;
    /**
     * Destination keyword from the launching intent's "address" extra; when it is null or empty no
     * suggestion search runs and an empty end row is appended instead.
     */
    private String endAddress;
    private SuggestionSearch mSuggestionSearch;

    /**
     * Stays null until initLocation runs, which happens only once permissions are held, so
     * onDestroy checks it before stopping.
     */
    public LocationClient mLocationClient = null;

    @Override
    protected void setTitle() {
        tvTitle.setText("新增路线");
    }

    @Override
    protected void initView() {
        endAddress = getIntent().getStringExtra("address");
        initRecyclerView();
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        UIHelperUtils.showProgressDialog(this, "地图加载中...", false);
        // Permissions are checked and location started only after 1500 ms. The progress dialog is
        // dismissed at that point whether or not location has started. onDestroy drops the call
        // if the screen goes first.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                authorityVersionM();
                UIHelperUtils.dismissProgressDialog();
            }
        }, 1500);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        newRoutMapAdapter = new NewRoutMapAdapter(this, 0, positionList);
        mRecyclerView.setAdapter(newRoutMapAdapter);

    }

    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this screen's own request.
     */
    private final static int authBaseRequestCode = 1;
    private final static String[] authBaseArr = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};

    /**
     * Returns false at the first of the four permissions not granted, so true means all four are
     * held.
     */
    private boolean hasBasePhoneAuth() {
        PackageManager pm = this.getPackageManager();
        for (String auth : authBaseArr) {
            if (pm.checkPermission(auth, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * On API 23 and later with a permission missing, it requests them and returns; location then
     * starts from onRequestPermissionsResult only if every one is granted. On older versions
     * location starts directly.
     */
    private void authorityVersionM() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasBasePhoneAuth()) {
                this.requestPermissions(authBaseArr, authBaseRequestCode);
                return;
            }
        }
        initLocation();
}

    /**
     * 定位初始
     */
    private void initLocation() {
        //定位初始化
        mLocationClient = new LocationClient(this);

        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix about every 1000 ms; getStartAddress stops the client once the first
        // relayed fix is handled.
        option.setScanSpan(1000);

        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);

        mLocationClient.setLocOption(option);

        //注册位置监听器
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);

        //开始定位
        mLocationClient.start();
    }

    /**
     * Posts each fix to mHandler as message 1 so that map and list changes run on the main thread,
     * where mHandler was created. A null fix, or one arriving after onDestroy has cleared
     * mMapView, gives a toast instead.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null || mMapView == null) {
                ToastUtils.show(getApplicationContext(), "获取位置信息失败,无法创建路线!");
                return;
            }
            Message msg = new Message();
            msg.what = 1;
            msg.obj = bdLocation;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Message 1 carries a BDLocation and builds the start row; message 2 carries a
     * SuggestionResult and builds the end row.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    BDLocation bdLocation = (BDLocation) msg.obj;
                    getStartAddress(bdLocation);
                    break;
                case 2:
                    SuggestionResult suggestionResult = (SuggestionResult) msg.obj;
                    // With no suggestions an empty Position is still appended, so the list always
                    // gets an end row for the user to fill in.
                    if (suggestionResult == null || suggestionResult.getAllSuggestions() == null || suggestionResult.getAllSuggestions().size() <= 0) {
                        newRoutMapAdapter.getDatas().add(new Position());
                        newRoutMapAdapter.notifyDataSetChanged();
                    } else {
                        SuggestionResult.SuggestionInfo suggestionInfo = null;
                        // The loop keeps overwriting, so the last suggestion with a non-null point
                        // and nonzero latitude and longitude wins; for suggestions A (valid), B
                        // (no point), C (valid), C is used.
                        for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
                            if (info.getPt()!=null&&info.getPt().latitude != 0 && info.getPt().longitude != 0) {
                                suggestionInfo = info;
                            }
                        }
                        if (suggestionInfo == null) {
                            newRoutMapAdapter.getDatas().add(new Position());
                            newRoutMapAdapter.notifyDataSetChanged();
                            break;
                        }
                        Position position = new Position();
                        // City, district and key are joined with no separator to form the
                        // displayed address.
                        position.setAddr(Util.getStringEmpty(suggestionInfo.getCity()) + Util.getStringEmpty(suggestionInfo.getDistrict()) + Util.getStringEmpty(suggestionInfo.getKey()));
                        position.setLatitude(suggestionInfo.getPt().latitude);
                        position.setLongitude(suggestionInfo.getPt().longitude);
                        // Type 2 marks the end row; in the adapter its icon inserts via points
                        // before it.
                        position.setType(2);
                        newRoutMapAdapter.getDatas().add(position);
                        newRoutMapAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    /**
     * Null results are dropped here, so in that case no end row is appended at all; non-null
     * results go to mHandler as message 2.
     */
    OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
        public void onGetSuggestionResult(SuggestionResult res) {
            if (res == null) {
                return;
            }
            Message msg = new Message();
            msg.what = 2;
            msg.obj = res;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * The search instance is kept in a field so onDestroy can destroy it. The query uses the fixed
     * city string together with endAddress as the keyword.
     */
    private void getEndAddress() {
        // 创建建议查询实例
        mSuggestionSearch = SuggestionSearch.newInstance();
        // 设置建议查询监听
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
        // 发起建议查询
        mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                .city("福建省")
                .keyword(endAddress));
    }

    /**
     * 获取起始地址
     */
    private void getStartAddress(BDLocation bdLocation) {
        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        // 设置定位数据
        mBaiduMap.setMyLocationData(locData);
        //定位到我的位置
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));
        // The zoom is set first and then the map is centred on the fix, so the map shows the
        // user's position at zoom level 17.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory
                .newLatLng(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())));
        // Stopping here keeps later one-second fixes from adding more start rows.
        mLocationClient.stop();

        Position position = new Position();
        position.setLongitude(bdLocation.getLongitude());
        position.setLatitude(bdLocation.getLatitude());
        position.setAddr(bdLocation.getAddrStr());
        // Type 0 marks the start row; the adapter gives its icon no click action.
        position.setType(0);
        if (newRoutMapAdapter != null) {
            newRoutMapAdapter.getDatas().add(position);
            newRoutMapAdapter.notifyDataSetChanged();
        }
        // The end row is always appended after the start row, whether it comes from the search or
        // is an empty placeholder, so the start stays at index 0.
        if (endAddress != null && !endAddress.isEmpty()) {
            getEndAddress();
        } else {
            newRoutMapAdapter.getDatas().add(new Position());
            newRoutMapAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission shows a toast and returns without starting location, so no start
        // row is ever added.
        if (requestCode == authBaseRequestCode) {
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.show(getApplicationContext(), "缺少地图基本的权限!");
                    return;
                }
            }
            initLocation();
        }
    }

    @OnClick({R.id.title_back, R.id.btn_route})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Needs at least two rows and a non-empty address on both the first and the last row.
            // For example, a start row plus an empty placeholder end row gives the "终点不能为空" toast.
            case R.id.btn_route:
                if (newRoutMapAdapter == null || newRoutMapAdapter.getDatas() == null
                        || newRoutMapAdapter.getDatas().size() < 2) {
                    ToastUtils.show(getApplicationContext(), "未知路线无法创建");
                    return;
                }
                Position startPosition = newRoutMapAdapter.getDatas().get(0);
                if (startPosition.getAddr() == null || startPosition.getAddr().isEmpty()) {
                    ToastUtils.show(getApplicationContext(), "起始点不能为空!");
                    return;
                }
                Position endPosition = newRoutMapAdapter.getDatas().get(newRoutMapAdapter.getDatas().size() - 1);
                if (endPosition.getAddr() == null || endPosition.getAddr().isEmpty()) {
                    ToastUtils.show(getApplicationContext(), "终点不能为空!");
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), MapPlanNodeAct.class);
                Bundle bundle = new Bundle();
                // The cast succeeds only if the adapter's list object implements Serializable.
                bundle.putSerializable("PlanNode", (Serializable) newRoutMapAdapter.getDatas());
                intent.putExtras(bundle);
                startActivityForResult(intent, 1002);
                break;
            default:
                break;
        }
    }

    /**
     * 地址添加
     */
    public void addPosition(Position position, int pos) {
        // Sends the row's current coordinates, its address and its index. The index comes back in
        // the "pos" extra so the same row is updated.
        Intent intent = new Intent(getApplicationContext(), AddPositionAct.class);
        intent.putExtra("Latitude", position.getLatitude());
        intent.putExtra("Longitude", position.getLongitude());
        intent.putExtra("address", Util.getStringEmpty(position.getAddr()));
        intent.putExtra("pos", pos);
        startActivityForResult(intent,1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by resultCode, not requestCode. The size check skips the update
        // if the returned index no longer exists, for example after a via point was removed.
        if (resultCode == 1001 && data != null) {
            String address = data.getStringExtra("address");
            double latitude = data.getDoubleExtra("Latitude", 0);
            double longitude = data.getDoubleExtra("Longitude", 0);
            int pos = data.getIntExtra("pos", 0);
            if (newRoutMapAdapter != null && newRoutMapAdapter.getDatas().size() > pos) {
                Position position = newRoutMapAdapter.getDatas().get(pos);
                position.setLongitude(longitude);
                position.setLatitude(latitude);
                position.setAddr(address);
                newRoutMapAdapter.notifyDataSetChanged();
            }
        }
        // Code 1002 passes MapPlanNodeAct's data on to this screen's caller with code 100 and
        // closes this screen.
        if (resultCode == 1002) {
            setResult(100, data);
            finish();
        }
    }

    @Override
    protected void onResume() {
        // activity 恢复时同时恢复地图控件
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // activity 暂停时同时暂停地图控件
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // 退出时停止定位
        if (mLocationClient != null) {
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
        // Clearing the field makes MyLocationListener's null check toast instead of posting fixes
        // that arrive after destruction.
        mMapView = null;
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_rout_map_act;
    }
}
