package com.evdatix.matching_clothes.util;

/**
 * The framework's emptiness checks (null, empty text, empty collection, map or array) under the app's own name.
 */
public class EmptyUtils extends com.zsxf.framework.util.EmptyUtils {
}
