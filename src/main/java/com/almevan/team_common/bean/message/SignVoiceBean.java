/*
 * Wraps the temporary credentials fetched for speech recognition in one nested CredentialsInfo
 * object, which holds a secret id, a secret key and a session token.
 */
package com.almevan.team_common.bean.message;

import java.io.Serializable;

/**
 * 语音识别临时密钥
 */
public class SignVoiceBean implements Serializable {
    /**
     * The field is null until it is set, and the getter returns it unchanged, so readers must
     * handle a missing credentials object before they use its fields.
     */
    private CredentialsInfo credentials;

    public CredentialsInfo getCredentials() {
        return credentials;
    }

    public void setCredentials(CredentialsInfo credentials) {
        this.credentials = credentials;
    }

    /**
     * 临时密钥
     */
    public static class CredentialsInfo implements Serializable {
        /**
         * CredentialsInfo is static, so it can be built and deserialized without an outer
         * instance. It is also Serializable, because default Java serialization of SignVoiceBean
         * needs its non-transient field type to be Serializable.
         */
        private String tmpSecretId;
        private String tmpSecretKey;
        private String token;

        public String getTmpSecretId() {
            return tmpSecretId;
        }

        public void setTmpSecretId(String tmpSecretId) {
            this.tmpSecretId = tmpSecretId;
        }

        public String getTmpSecretKey() {
            return tmpSecretKey;
        }

        public void setTmpSecretKey(String tmpSecretKey) {
            this.tmpSecretKey = tmpSecretKey;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
