/*
 * Stand-in for the maker's base library (com.base), which no registry serves: the reply envelope
 * that every screen receives in onCompleteData. Written from its callers.
 */
package com.base.model;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The server's reply: {"code", "msg", "data", "timestamp"}. "data" arrives as an object
 * (getData), an array (getListData) or a plain value (getDatas), as the endpoint answers.
 */
public class Base<T> {
    private String code;
    private String msg;
    private T data;
    private List<T> listData;
    private String datas;
    private String timestamp;

    public static Type getClassType() {
        return new TypeToken<Base<Object>>(){}.getType();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<T> getListData() {
        return listData;
    }

    public void setListData(List<T> listData) {
        this.listData = listData;
    }

    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
