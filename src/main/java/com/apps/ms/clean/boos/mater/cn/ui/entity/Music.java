package com.apps.ms.clean.boos.mater.cn.ui.entity;

/**
 * A row of the audio, video and picture lists; it has the same fields as a Package row.
 */
public class Music extends Package {
}
