/*
 * Sends a profile-change request and reports the reply to the view through one shared callback.
 * modifyInfo posts the given params to the URL without a key. On failure the callback gives the
 * view null; on success it gives whatever parseJson returns for LoginMessageModel, so the view's
 * getModifyResult has to cope with null.
 */
package com.evrarel.prensenter;

import android.app.Activity;
import android.content.Context;

import com.evrarel.contract.ModifyUserInfoInterface;
import com.evrarel.data.LoginMessageModel;
import com.evrarel.http.NetWorkInterface;
import com.evrarel.http.NetWorkPresenter;
import com.evrarel.util.JsonUtils;
import com.evrarel.util.LogUtils;

import java.util.Map;

public class ModifyUserInfoPresenter implements ModifyUserInfoInterface.Prensenter{
    private Activity mAct;
    private Context mContext;
    private ModifyUserInfoInterface.View modifyUserInfoInterface;

    public ModifyUserInfoPresenter(Activity mAct, Context mContext, ModifyUserInfoInterface.View modifyUserInfoInterface) {
        this.mAct = mAct;
        this.mContext = mContext;
        this.modifyUserInfoInterface = modifyUserInfoInterface;
    }

    /**
     * This single callback instance serves every modifyInfo call made on this presenter.
     */
    NetWorkInterface netWorkInterface =new NetWorkInterface() {
        @Override
        public void onSuccess(String result) {
            LogUtils.e("sysout","onSuccess: "+result);
            LoginMessageModel m= JsonUtils.parseJson(result,LoginMessageModel.class);
            modifyUserInfoInterface.getModifyResult(m);
        }

        @Override
        public void onFailure(String err) {
            modifyUserInfoInterface.getModifyResult(null);
        }
    };

    @Override
    public void modifyInfo(String url, Map<String, Object> params) {
        NetWorkPresenter.postUrl(mAct, url, params, null,netWorkInterface);
    }
}
