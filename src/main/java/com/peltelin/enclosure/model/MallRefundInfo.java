/*
 * Holds the details of one refund: goods name, id, thumbnail and spec values, refunded money,
 * score and amount, return express number, status, voucher image URLs, cause and refusal cause,
 * times, and seller contact. Every value is a string except the voucher URL list. The accessors
 * for refundAmount are named getAmount and setAmount, and getClassType returns the
 * Base<MallRefundInfo> generic type for parsing a wrapped response.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Unlike most of the model classes beside it, this class does not implement Serializable, so
 * writing it to an ObjectOutputStream would throw NotSerializableException.
 */
public class MallRefundInfo {

    private String refundOrderId;
    private String uniformName;
    private String thumbnailUrl;
    private String uniformId;
    /**
     * refundMoney, refundScore and refundAmount are three separate strings, and none of them is
     * computed from the others here.
     */
    private String refundMoney;
    private String refundScore;
    private String refundAmount;
    private String refundExpressNo;//退回单号
    private String refundStatus;
    /**
     * voucherUrls is stored by reference and the getter returns that same list, so changes a
     * caller makes to it also change this object.
     */
    private List<String> voucherUrls;
    private String specValues;
    private String cause;
    private String refuseCause;
    private String createTime;
    private String refundTime;
    private String sellerName;
    private String sellerAddress;
    private String sellerMobile;




    /**
     * Reads refundAmount. A serializer that works by field name would use refundAmount, while a
     * bean tool that works by accessor name would see a property called amount.
     */
    public String getAmount() {
        return refundAmount;
    }

    public void setAmount(String amount) {
        this.refundAmount = amount;
    }

    public String getRefundExpressNo() {
        return refundExpressNo;
    }

    public void setRefundExpressNo(String refundExpressNo) {
        this.refundExpressNo = refundExpressNo;
    }



    public static Type getClassType() {
        return new TypeToken<Base<MallRefundInfo>>(){}.getType();
    }

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public void setRefundOrderId(String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    public String getUniformName() {
        return uniformName;
    }

    public void setUniformName(String uniformName) {
        this.uniformName = uniformName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getUniformId() {
        return uniformId;
    }

    public void setUniformId(String uniformId) {
        this.uniformId = uniformId;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getRefundScore() {
        return refundScore;
    }

    public void setRefundScore(String refundScore) {
        this.refundScore = refundScore;
    }

    public List<String> getVoucherUrls() {
        return voucherUrls;
    }

    public void setVoucherUrls(List<String> voucherUrls) {
        this.voucherUrls = voucherUrls;
    }

    public String getSpecValues() {
        return specValues;
    }

    public void setSpecValues(String specValues) {
        this.specValues = specValues;
    }

    /**
     * refundStatus is a free string, and this class does not check its value.
     */
    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getRefuseCause() {
        return refuseCause;
    }

    public void setRefuseCause(String refuseCause) {
        this.refuseCause = refuseCause;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerAddress() {
        return sellerAddress;
    }

    public void setSellerAddress(String sellerAddress) {
        this.sellerAddress = sellerAddress;
    }

    public String getSellerMobile() {
        return sellerMobile;
    }

    public void setSellerMobile(String sellerMobile) {
        this.sellerMobile = sellerMobile;
    }
}
