/*
 * Shows address suggestions in a list. Each row's title joins city, district and keyword, and its
 * second line is filled later by a reverse geocode of the suggestion's point. Every bind makes its
 * own GeoCoder and destroys it, either in the result callback or at once when the item has no
 * point. addressChange rewrites two fixed address prefixes before the text is shown.
 */
package com.evrarel.ui.transport.adapter;

import android.content.Context;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.ruili.integration.R;
import com.evrarel.util.LogUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MapAdderssAdapter extends CommonAdapter<SuggestionResult.SuggestionInfo> {


    /**
     * The layoutId argument is not used; rows always inflate map_address_item.
     */
    public MapAdderssAdapter(Context context, int layoutId, List<SuggestionResult.SuggestionInfo> data) {
        super(context, R.layout.map_address_item, data);
    }

    @Override
    protected void convert(final ViewHolder holder, final SuggestionResult.SuggestionInfo bean, final int position) {
        holder.setText(R.id.address_title, bean.city + bean.district + bean.key);
        // A recycled row drops the text of the item it showed before.
        holder.setText(R.id.address_con, "");
        // 创建 GeoCoder 实例对象
        final GeoCoder mSearch = GeoCoder.newInstance();
        // 设置反地理编码结果监听
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Destroyed first, so the coder for this bind is released whether or not the
                // result is usable.
                mSearch.destroy();
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    LogUtils.e("发起反地理编码请求", "未能找到结果");
                    return;
                }
                LogUtils.e("sysout", result.getAddress() + " " + result.getSematicDescription());
                // The full address and the semantic description are joined with a space before the
                // prefix rewrite.
                String address = addressChange(result.getAddress() + " " + result.getSematicDescription());
                // The row may have been recycled for another item meanwhile.
                if (holder.getAdapterPosition() == position) {
                    holder.setText(R.id.address_con, address);
                }
            }
        });
        // Items without a point are never looked up, so address_con stays empty.
        if (bean.pt != null) {
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
            mSearch.reverseGeoCode(reverseGeoCodeOption.location(bean.pt));
        } else {
            mSearch.destroy();
        }
    }

    /**
     * Returns an empty string for null or blank input. Otherwise it swaps one of two
     * nine-character prefixes and keeps the rest. Example: an address beginning 福建省福州市长乐市 comes
     * back beginning 福建省福州市长乐区 with the same tail.
     */
    public static String addressChange(String addr) {
        LogUtils.e("sysout", "addr:" + addr);
        String result;
        if (addr == null || addr.trim().equals("")) return "";
        // The length check keeps substring(0, 9) from throwing on shorter strings.
        if (addr.length() >= 9 && addr.substring(0, 9).equals("福建省福州市平潭县")) {
            result = "福建省平潭综合实验区" + addr.substring(9, addr.length());
        } else if (addr.length() >= 9 && addr.substring(0, 9).equals("福建省福州市长乐市")) {
            result = "福建省福州市长乐区" + addr.substring(9, addr.length());
        } else {
            // Any address without either prefix is returned unchanged.
            result = addr;
        }
        return result;
    }
}
