/*
 * Obtains an access token in two blocking HTTP steps and decrypts the result. requestStep1 sends a
 * nonce, a timestamp and an MD5 signature over key1, the nonce and the timestamp. The bean it
 * returns feeds requestStep2, which forwards its fields with a signature over key2, openId and
 * scope. The step-2 data is then AES-decrypted with key3 serving as both secret and IV.
 * getAccessToken wraps the chain and returns either the token or null, and because both requests
 * use execute(), it blocks the calling thread.
 */
package com.nb350.nbyb.net.util;

import com.nb350.imclient.heartbeat.Md5Utils;
import com.nb350.nbyb.bean.common.AccessTokenStep1Bean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.util.DensityUtil;

import java.io.IOException;
import java.util.UUID;

public class AccessTokenFetcher {

    /**
     * Selects a constant from getSignKey: key1 signs step 1, key2 signs step 2, and key3 decrypts
     * the step-2 result.
     */
    public enum SignKeyType {
        key1, key2, key3, path1, path2
    }

    /**
     * Each case concatenates literals into its constant. AesCipher.decrypt throws unless the key3
     * value is exactly 16 characters long.
     */
    public static String getSignKey(SignKeyType signKeyType) {
        switch (signKeyType) {
            case key1:
                return "" + "" + "" + "" + "";
            case key2:
                return "" + "" + "" + "" + "" + "" + "";
            case key3:
                return "" + "" + "" + "" + "";
            case path1:
                return "" + "" + "" + "";
            case path2:
                return "" + "" + "" + "";
            default:
                return "";
        }
    }

    private static String randomNonce() {
        // Splitting a random UUID string on the empty pattern gives one-character pieces. The
        // nonce takes the first piece plus the first character of the second.
        String[] uuids = UUID.randomUUID().toString().split("");
        return uuids[0] + uuids[1].substring(0, 1);
    }

    private static String currentTimestamp() {
        // Milliseconds since the epoch, as decimal text. Step 1 signs this value, while step 2
        // takes a fresh one.
        return "" + System.currentTimeMillis();
    }

    // ==========================================
    // 获取 token 并解密
    // ==========================================
    private static String fetchAccessToken() throws Exception {
        // A response that is not ok stops the chain with null before step 2 is attempted. A null
        // body would instead throw when ok is read, and getAccessToken catches that.
        NbybHttpResponse<AccessTokenStep1Bean> step1 = requestStep1();
        if (!step1.ok) {
            return null;
        }
        NbybHttpResponse<String> step2 = requestStep2(step1.data);
        if (!step2.ok) {
            return null;
        }

        SignKeyType signKeyType = SignKeyType.key3;
        // The same key3 string is passed as both the AES secret and the IV text.
        return AesCipher.decrypt(step2.data, getSignKey(signKeyType), getSignKey(signKeyType));
    }

    /**
     * Any exception from the network calls, signing or decryption is printed and reported as null,
     * so null covers every kind of failure.
     */
    public static String getAccessToken() {
        try {
            return fetchAccessToken();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void main(String[] args) throws Exception {
        SignKeyType signKeyType = SignKeyType.key3;
        String a = AesCipher.decrypt(
                "",
                getSignKey(signKeyType),
                getSignKey(signKeyType)
        );
        System.out.println("" + a);
    }

    // ==========================================
    // 访问授权
    // ==========================================
    private static NbybHttpResponse<AccessTokenStep1Bean> requestStep1() throws IOException {
        // Each step builds its own service for the base URL and runs the call synchronously with
        // execute(), returning only the parsed body.
        NbybApiService nbybApiService = RetrofitManager.getInstance(DensityUtil.getAppContext())
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class);
        String nonce = randomNonce();
        String timestamp = currentTimestamp();
        // The signature is the MD5 of the key1 value, the nonce and the timestamp concatenated in
        // that order; the same nonce and timestamp values are sent with it.
        return nbybApiService.getAccessTokenStep1(
                ApiParams.signedRequestA(
                        nonce,
                        timestamp,
                        Md5Utils.md5("" +
                                getSignKey(SignKeyType.key1)
                                + nonce
                                + timestamp +
                                "")
                )
        )
                .execute()
                .body();
    }


    // ==========================================
    // 获取秘钥
    // ==========================================
    private static NbybHttpResponse<String> requestStep2(AccessTokenStep1Bean accessTokenStep1Bean) throws IOException {
        NbybApiService nbybApiService = RetrofitManager.getInstance(DensityUtil.getAppContext())
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class);
        String timestamp = currentTimestamp();
        // All four step-1 fields are forwarded with a new timestamp. The signature covers key2,
        // openId and scope only, not the timestamp or the tokens.
        return nbybApiService.getGiftData(
                ApiParams.signedRequestB(
                        accessTokenStep1Bean.refreshToken,
                        accessTokenStep1Bean.openId,
                        accessTokenStep1Bean.accessToken,
                        accessTokenStep1Bean.scope,
                        timestamp,
                        Md5Utils.md5("" +
                                getSignKey(SignKeyType.key2)
                                + accessTokenStep1Bean.openId
                                + accessTokenStep1Bean.scope
                                + "")
                )
        )
                .execute()
                .body();
    }
}
