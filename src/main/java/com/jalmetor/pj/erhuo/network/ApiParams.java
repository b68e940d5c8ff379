/*
 * Declares one builder per server endpoint, turning a screen's inputs into the string map posted
 * as that request's form body. Every input and every value is a String, so the meaning of each
 * field rests entirely on the parameter order of each signature. The returned map fits the params
 * argument of GsonRequest. The no-argument builders stand for endpoints that send no body.
 */
package com.jalmetor.pj.erhuo.network;

import java.util.Map;

/**
 * This is the contract for building request form bodies, one method per request shape. Each
 * argument becomes one form field. The default implementation returns null from the no-argument
 * methods and a new map from the rest. Several methods share an identical key set but stay
 * separate, so one endpoint's fields can change without touching another.
 */
public interface ApiParams {
    /**
     * DefaultApiParams returns null here, meaning no form body. The other no-argument methods behave
     * the same way.
     */
    Map<String, String> startImageParams();
    /**
     * Takes a single type value. DefaultApiParams posts it under the key type, the same key that
     * telTypeParams, verifyCodeParams and the uid-plus-type builders use.
     */
    Map<String, String> typeParams(String type);
    Map<String, String> telTypeParams(String tel, String type);
    /**
     * deviceTocken keeps that spelling throughout. DefaultApiParams sends it as device_tocken, so
     * renaming the key would change what the server receives.
     */
    Map<String, String> loginParams(String tel, String password, String deviceTocken);
    Map<String, String> commentParams(String uid, String contentId, String page, String userId);
    Map<String, String> publishPostParams(String uid, String title, String content, String images, String plate);
    /**
     * Here school is posted under the key school. profileParams and secondHandParams instead take
     * schoolId and post school_id, and the two keys are not interchangeable.
     */
    Map<String, String> registerParams(String tel, String recode, String password, String userName, String sex, String school, String time);
    Map<String, String> orderParams(String uid, String shopId, String price, String name, String address, String tel, String orderNumber, String mark);
    /**
     * Here shopId comes first, but publishGoodsParams starts with uid. Both are Strings, so a swap
     * compiles without warning.
     */
    Map<String, String> editGoodsParams(String shopId, String uid, String typeId, String detail, String images, String imagesS, String price, String currentPrice, String schoolId);
    Map<String, String> schoolParams();
    Map<String, String> pageParams(String page);
    /**
     * The order is shopId then uid, as in pointsGoodConvertParams. userShopParams and
     * myGoodDeleteParams take uid first. The maps come out the same, but positional String
     * arguments are easy to cross.
     */
    Map<String, String> shopUidParams(String shopId, String uid);
    Map<String, String> verifyCodeParams(String tel, String recode, String type);
    Map<String, String> replyParams(String uid, String contentId, String content, String userId);
    Map<String, String> idCardParams(String uid, String name, String userId, String cardZ, String cardF);
    /**
     * uid is the last of seven arguments and page is sixth, unlike most builders here, which open
     * with uid.
     */
    Map<String, String> searchParams(String typeId, String key, String schoolId, String rangeId, String sort, String page, String uid);
    Map<String, String> publishGoodsParams(String uid, String typeId, String detail, String images, String imagesS, String price, String currentPrice, String schoolId);
    Map<String, String> rangeParams();
    Map<String, String> plateListParams(String page);
    Map<String, String> shopPageParams(String shopId, String page);
    Map<String, String> resetPasswordParams(String tel, String recode, String password);
    Map<String, String> topicCommentParams(String uid, String content, String images, String topic);
    Map<String, String> secondHandParams(String uid, String type, String schoolId, String name, String tel, String detail, String time);
    Map<String, String> profileParams(String uid, String name, String tel, String sex, String schoolId, String time, String alipay, String address);
    Map<String, String> goodTypeParams();
    Map<String, String> userParams(String uid);
    /**
     * Takes uid first. Callers moving between this and shopUidParams or pointsGoodConvertParams
     * must reverse their arguments.
     */
    Map<String, String> userShopParams(String uid, String shopId);
    Map<String, String> shopTypeParams(String uid, String shopId, String shopType);
    Map<String, String> foundTypeParams();
    Map<String, String> myInfoParams(String uid);
    Map<String, String> userPageParams(String uid, String page);
    Map<String, String> goodReportParams(String uid, String shopId, String content);
    Map<String, String> versionUpdateParams();
    Map<String, String> pointsGoodListParams(String page);
    Map<String, String> systemMessageParams(String uid, String page);
    Map<String, String> plateParams(String plateId, String page, String type);
    Map<String, String> serviceInfoParams();
    Map<String, String> logoutParams(String uid);
    Map<String, String> userTypeParams(String uid, String type);
    Map<String, String> userTypePageParams(String uid, String type, String page);
    Map<String, String> topicPageParams(String topicId, String page);
    /**
     * orderId leads here, whereas orderTypeParams puts uid before orderId, so copying a call
     * between the two without reordering would swap the values.
     */
    Map<String, String> orderStateParams(String orderId, String uid, String state);
    Map<String, String> myGoodParams(String uid, String page);
    Map<String, String> orderTypeParams(String uid, String orderId, String type);
    Map<String, String> myTopicCommentParams(String uid, String page);
    Map<String, String> changePasswordParams(String uid, String password, String newPassword);
    Map<String, String> gainIntegralParams(String uid, String type);
    Map<String, String> headImageParams(String uid, String headImage);
    Map<String, String> foundDetailParams(String uid, String type);
    Map<String, String> myTopicParams(String uid, String page);
    Map<String, String> myGoodDeleteParams(String uid, String shopId);
    Map<String, String> myCollectParams(String uid, String page);
    Map<String, String> pointsGoodConvertParams(String shopId, String uid);
    Map<String, String> myPointsParams(String uid, String page);
    Map<String, String> userContentParams(String uid, String content);
}
