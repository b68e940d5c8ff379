/*
 * Callback pair through which ImageUploader reports upload status and per-file results.
 */
package com.jalmetor.pj.erhuo.network;

/**
 * 上传监听器
 */
public interface UploadListener<T> {
    public void onStatusChanged(int stat, int uploadedFileIndex);
    public void onResult(int rscode,T result, int index);
}
