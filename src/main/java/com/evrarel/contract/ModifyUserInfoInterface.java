/*
 * The presenter sends user-info changes to a URL, and the view receives the resulting
 * LoginMessageModel.
 */
package com.evrarel.contract;

import com.evrarel.data.LoginMessageModel;

import java.util.Map;

public interface ModifyUserInfoInterface {
    interface Prensenter {
        void modifyInfo(String url, Map<String, Object> params);
    }

    interface View {
        void getModifyResult(LoginMessageModel loginMessageModel);
    }
}
