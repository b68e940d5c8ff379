/*
 * Implements each ApiParams builder by copying its arguments one to one into a new HashMap, under
 * snake_case field names such as shop_id, type_id and user_id. No method reads or writes instance
 * state, so one instance can serve every caller, and each returned map belongs to that caller
 * alone. Within each method the keys are distinct, so a map's size always equals its method's
 * argument count. When such a map is used as GsonRequest's params, Volley URL-encodes every key
 * and value while building the POST body.
 */
package com.jalmetor.pj.erhuo.network;

import java.util.HashMap;
import java.util.Map;

/**
 * 与API相关的参数设置
 */
public class DefaultApiParams implements ApiParams {

    /**
     * Each method builds a fresh form body for one request. Keys are field names sent exactly as
     * written. Values go in unchanged, so a null argument becomes a null value, which Volley's
     * form encoding cannot encode. The map does not keep key order, so the order of the puts
     * carries no meaning. The no-argument methods return null, which GsonRequest hands to Volley as
     * no form body at all.
     */
    @Override
    public Map<String, String> startImageParams() {
        return null;
    }

    /**
     * typeParams("2") returns {type=2}. A null type still yields a one-entry map, with a null
     * value under type.
     */
    @Override
    public Map<String, String> typeParams(String type) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("type", type);
        return p;
    }

    @Override
    public Map<String, String> telTypeParams(String tel, String type) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("tel", tel);
        p.put("type", type);
        return p;
    }

    /**
     * The password goes into the map exactly as given, with no hashing or trimming here.
     * loginParams("t", "p w", "d") gives three entries, and after form encoding the space in "p w"
     * reaches the wire as p+w.
     */
    @Override
    public Map<String, String> loginParams(String tel, String password, String deviceTocken) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("tel", tel);
        p.put("password", password);
        p.put("device_tocken", deviceTocken);
        return p;
    }

    /**
     * contentId and userId go under content_id and user_id. replyParams uses the same two keys but
     * carries content where this has page.
     */
    @Override
    public Map<String, String> commentParams(String uid, String contentId, String page, String userId) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("content_id", contentId);
        p.put("page", page);
        p.put("user_id", userId);
        return p;
    }

    /**
     * images arrives as one string and is stored as one field. No splitting or joining happens
     * here, so whatever single string the caller builds is posted as is.
     */
    @Override
    public Map<String, String> publishPostParams(String uid, String title, String content, String images, String plate) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("title", title);
        p.put("content", content);
        p.put("images", images);
        p.put("plate", plate);
        return p;
    }

    /**
     * Seven entries. recode and password are stored with no check that either is non-empty, so an
     * empty string goes out as an empty field.
     */
    @Override
    public Map<String, String> registerParams(String tel, String recode, String password, String userName, String sex, String school, String time) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("tel", tel);
        p.put("recode", recode);
        p.put("password", password);
        p.put("user_name", userName);
        p.put("sex", sex);
        p.put("school", school);
        p.put("time", time);
        return p;
    }

    /**
     * Eight entries, one per argument. price stays text, so a value such as 12.50 is sent as
     * exactly those characters, with no rounding or parsing here.
     */
    @Override
    public Map<String, String> orderParams(String uid, String shopId, String price, String name, String address, String tel, String orderNumber, String mark) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("shop_id", shopId);
        p.put("price", price);
        p.put("name", name);
        p.put("address", address);
        p.put("tel", tel);
        p.put("order_number", orderNumber);
        p.put("mark", mark);
        return p;
    }

    @Override
    public Map<String, String> editGoodsParams(String shopId, String uid, String typeId, String detail, String images, String imagesS, String price, String currentPrice, String schoolId) {
        // This has the same keys as publishGoodsParams plus shop_id. The images and images_s fields
        // are filled independently.
        Map<String,String> p = new HashMap<String,String>();
        p.put("shop_id", shopId);
        p.put("uid", uid);
        p.put("type_id", typeId);
        p.put("detail", detail);
        p.put("images", images);
        p.put("images_s", imagesS);
        p.put("price", price);
        p.put("current_price", currentPrice);
        p.put("school_id", schoolId);
        return p;
    }

    /**
     * Like startImageParams, this returns null rather than an empty map. A caller that wants to
     * add fields to the result must create its own map first.
     */
    @Override
    public Map<String, String> schoolParams() {
        return null;
    }

    @Override
    public Map<String, String> pageParams(String page) {
        // This builds the same single page key as plateListParams and pointsGoodListParams.
        Map<String,String> p = new HashMap<String,String>();
        p.put("page", page);
        return p;
    }

    @Override
    public Map<String, String> shopUidParams(String shopId, String uid) {
        // This produces the same map as pointsGoodConvertParams, userShopParams and
        // myGoodDeleteParams.
        Map<String,String> p = new HashMap<String,String>();
        p.put("shop_id", shopId);
        p.put("uid", uid);
        return p;
    }

    /**
     * Uses the same tel and recode keys as resetPasswordParams, with type where that method has
     * password.
     */
    @Override
    public Map<String, String> verifyCodeParams(String tel, String recode, String type) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("tel", tel);
        p.put("recode", recode);
        p.put("type", type);
        return p;
    }

    @Override
    public Map<String, String> replyParams(String uid, String contentId, String content, String userId) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("content_id", contentId);
        p.put("content", content);
        p.put("user_id", userId);
        return p;
    }

    /**
     * Both uid and user_id are sent, filled from separate arguments. Nothing here checks that they
     * agree.
     */
    @Override
    public Map<String, String> idCardParams(String uid, String name, String userId, String cardZ, String cardF) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("name", name);
        p.put("user_id", userId);
        p.put("card_z", cardZ);
        p.put("card_f", cardF);
        return p;
    }

    /**
     * searchParams("3", "lamp", "7", "2", "1", "1", "u9") yields type_id=3, key=lamp, school_id=7,
     * range_id=2, sort=1, page=1 and uid=u9.
     */
    @Override
    public Map<String, String> searchParams(String typeId, String key, String schoolId, String rangeId, String sort, String page, String uid) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("type_id", typeId);
        p.put("key", key);
        p.put("school_id", schoolId);
        p.put("range_id", rangeId);
        p.put("sort", sort);
        p.put("page", page);
        p.put("uid", uid);
        return p;
    }

    /**
     * price and current_price are two separate text fields. No comparison or conversion between
     * them happens here.
     */
    @Override
    public Map<String, String> publishGoodsParams(String uid, String typeId, String detail, String images, String imagesS, String price, String currentPrice, String schoolId) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("type_id", typeId);
        p.put("detail", detail);
        p.put("images", images);
        p.put("images_s", imagesS);
        p.put("price", price);
        p.put("current_price", currentPrice);
        p.put("school_id", schoolId);
        return p;
    }

    @Override
    public Map<String, String> rangeParams() {
        return null;
    }

    @Override
    public Map<String, String> plateListParams(String page) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("page", page);
        return p;
    }

    /**
     * Pairs shop_id with page. page is plain text, so any paging position is tracked by the
     * caller.
     */
    @Override
    public Map<String, String> shopPageParams(String shopId, String page) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("shop_id", shopId);
        p.put("page", page);
        return p;
    }

    /**
     * Three entries. Unlike changePasswordParams, this identifies the account by tel and recode
     * rather than by uid.
     */
    @Override
    public Map<String, String> resetPasswordParams(String tel, String recode, String password) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("tel", tel);
        p.put("recode", recode);
        p.put("password", password);
        return p;
    }

    /**
     * The topic argument goes under the key topic, while topicPageParams uses topic_id. The two
     * keys differ, so neither can fill in for the other.
     */
    @Override
    public Map<String, String> topicCommentParams(String uid, String content, String images, String topic) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("content", content);
        p.put("images", images);
        p.put("topic", topic);
        return p;
    }

    /**
     * Seven entries, with type second and time last. The time string is posted as given, so its
     * format is set by the caller.
     */
    @Override
    public Map<String, String> secondHandParams(String uid, String type, String schoolId, String name, String tel, String detail, String time) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("type", type);
        p.put("school_id", schoolId);
        p.put("name", name);
        p.put("tel", tel);
        p.put("detail", detail);
        p.put("time", time);
        return p;
    }

    /**
     * Eight entries. Every key is always present in the map, even when its argument is null.
     */
    @Override
    public Map<String, String> profileParams(String uid, String name, String tel, String sex, String schoolId, String time, String alipay, String address) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("name", name);
        p.put("tel", tel);
        p.put("sex", sex);
        p.put("school_id", schoolId);
        p.put("time", time);
        p.put("alipay", alipay);
        p.put("address", address);
        return p;
    }

    @Override
    public Map<String, String> goodTypeParams() {
        return null;
    }

    @Override
    public Map<String, String> userParams(String uid) {
        // This gives the same one-key map as myInfoParams and logoutParams.
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        return p;
    }

    @Override
    public Map<String, String> userShopParams(String uid, String shopId) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("shop_id", shopId);
        return p;
    }

    /**
     * shopType is posted as shop_type, a different key from the plain type that the other builders
     * use.
     */
    @Override
    public Map<String, String> shopTypeParams(String uid, String shopId, String shopType) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("shop_id", shopId);
        p.put("shop_type", shopType);
        return p;
    }

    @Override
    public Map<String, String> foundTypeParams() {
        return null;
    }

    @Override
    public Map<String, String> myInfoParams(String uid) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        return p;
    }

    @Override
    public Map<String, String> userPageParams(String uid, String page) {
        // This is key-for-key identical to systemMessageParams, myGoodParams,
        // myTopicCommentParams, myTopicParams, myCollectParams and myPointsParams.
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("page", page);
        return p;
    }

    /**
     * content is free text. Characters such as & or = do no harm in the map and are
     * percent-encoded when Volley posts it, so a=b goes out as a%3Db.
     */
    @Override
    public Map<String, String> goodReportParams(String uid, String shopId, String content) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("shop_id", shopId);
        p.put("content", content);
        return p;
    }

    @Override
    public Map<String, String> versionUpdateParams() {
        return null;
    }

    @Override
    public Map<String, String> pointsGoodListParams(String page) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("page", page);
        return p;
    }

    @Override
    public Map<String, String> systemMessageParams(String uid, String page) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("page", page);
        return p;
    }

    /**
     * Posts plate_id, while publishPostParams posts its board value under plate. Both key
     * spellings are fixed.
     */
    @Override
    public Map<String, String> plateParams(String plateId, String page, String type) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("plate_id", plateId);
        p.put("page", page);
        p.put("type", type);
        return p;
    }

    @Override
    public Map<String, String> serviceInfoParams() {
        return null;
    }

    @Override
    public Map<String, String> logoutParams(String uid) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        return p;
    }

    @Override
    public Map<String, String> userTypeParams(String uid, String type) {
        // This is identical to gainIntegralParams and foundDetailParams.
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("type", type);
        return p;
    }

    @Override
    public Map<String, String> userTypePageParams(String uid, String type, String page) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("type", type);
        p.put("page", page);
        return p;
    }

    @Override
    public Map<String, String> topicPageParams(String topicId, String page) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("topic_id", topicId);
        p.put("page", page);
        return p;
    }

    /**
     * Three entries. state is text, so orderStateParams("42", "u1", "3") posts state=3 with no
     * range check.
     */
    @Override
    public Map<String, String> orderStateParams(String orderId, String uid, String state) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("order_id", orderId);
        p.put("uid", uid);
        p.put("state", state);
        return p;
    }

    @Override
    public Map<String, String> myGoodParams(String uid, String page) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("page", page);
        return p;
    }

    @Override
    public Map<String, String> orderTypeParams(String uid, String orderId, String type) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("order_id", orderId);
        p.put("type", type);
        return p;
    }

    @Override
    public Map<String, String> myTopicCommentParams(String uid, String page) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("page", page);
        return p;
    }

    /**
     * The old and new passwords go under password and new_password. Nothing here compares them, so
     * equal values are posted as given.
     */
    @Override
    public Map<String, String> changePasswordParams(String uid, String password, String newPassword) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("password", password);
        p.put("new_password", newPassword);
        return p;
    }

    @Override
    public Map<String, String> gainIntegralParams(String uid, String type) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("type", type);
        return p;
    }

    /**
     * head_image carries a String, so this map can only hold text such as a reference, never file
     * bytes.
     */
    @Override
    public Map<String, String> headImageParams(String uid, String headImage) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("head_image", headImage);
        return p;
    }

    @Override
    public Map<String, String> foundDetailParams(String uid, String type) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("type", type);
        return p;
    }

    @Override
    public Map<String, String> myTopicParams(String uid, String page) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("page", page);
        return p;
    }

    @Override
    public Map<String, String> myGoodDeleteParams(String uid, String shopId) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("shop_id", shopId);
        return p;
    }

    @Override
    public Map<String, String> myCollectParams(String uid, String page) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("page", page);
        return p;
    }

    /**
     * The argument order is shopId then uid, the reverse of userShopParams and myGoodDeleteParams,
     * though the resulting maps are the same.
     */
    @Override
    public Map<String, String> pointsGoodConvertParams(String shopId, String uid) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("shop_id", shopId);
        p.put("uid", uid);
        return p;
    }

    @Override
    public Map<String, String> myPointsParams(String uid, String page) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("page", page);
        return p;
    }

    /**
     * Holds only uid and content. With a null content the map still has two entries.
     */
    @Override
    public Map<String, String> userContentParams(String uid, String content) {
        Map<String,String> p = new HashMap<String,String>();
        p.put("uid", uid);
        p.put("content", content);
        return p;
    }

}
