package com.evrarel.contract;

import com.evrarel.data.LoginMessageModel;

import java.util.Map;

public interface ModifyUserInfoInterface {
    interface Prensenter {
        void modifyInfo(String paramType, Map<String, Object> params);
    }

    interface View {
        void getModifyResult(LoginMessageModel loginMessageModel);
    }
}
