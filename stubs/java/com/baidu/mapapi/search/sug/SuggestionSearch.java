// Stand-in for the Baidu search SDK (SuggestionSearch): suggests three places named after the keyword, placed by its hash near the stored position, without network.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.standin.LocationSetting;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private static final String[] SUFFIXES = {"", "东门", "西门"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * Keys are the keyword, keyword+"东门" and keyword+"西门"; city and district are the stored
     * setting's (the option's city without a setting). Each point lies within 0.1 degree of the
     * stored position (or the fixed centre), offset by the key's hash. An empty keyword finds
     * nothing. The answer is posted to the main looper.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        final SuggestionResult result;
        if (option.keyword == null || option.keyword.trim().isEmpty()) {
            result = new SuggestionResult(null);
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            LocationSetting s = LocationSetting.read();
            double lat = s != null ? s.latitude : LocationSetting.CENTRE_LATITUDE;
            double lng = s != null ? s.longitude : LocationSetting.CENTRE_LONGITUDE;
            List<SuggestionResult.SuggestionInfo> list = new ArrayList<SuggestionResult.SuggestionInfo>();
            for (String suffix : SUFFIXES) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = option.keyword.trim() + suffix;
                info.city = s != null && !s.city.isEmpty() ? s.city : option.city;
                info.district = s != null ? s.district : "";
                int h = info.key.hashCode();
                info.pt = new LatLng(lat + ((h & 0xffff) / 65535.0 - 0.5) * 0.2,
                        lng + (((h >>> 16) & 0xffff) / 65535.0 - 0.5) * 0.2);
                list.add(info);
            }
            result = new SuggestionResult(list);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
