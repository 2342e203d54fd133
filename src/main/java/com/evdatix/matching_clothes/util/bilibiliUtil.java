package com.evdatix.matching_clothes.util;

/**
 * Only a field type in CourseDetailActivity; bilibili links are resolved by BiliUtil.
 */
public class bilibiliUtil {
}
