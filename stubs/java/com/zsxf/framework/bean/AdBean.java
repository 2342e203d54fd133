/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): an ad list
 * (banner materials) as held in RespAdBean.data.
 */
package com.zsxf.framework.bean;

import java.util.List;

public class AdBean {

    private List<AdMaterialBean> dataList;

    public List<AdMaterialBean> getDataList() {
        return dataList;
    }
}
