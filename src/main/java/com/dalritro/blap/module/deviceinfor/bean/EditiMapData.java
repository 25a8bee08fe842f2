/*
 * Holds a list of RegionBitmapBean items behind a getter and setter; the list is stored and
 * returned as given, so callers share it.
 */
package com.dalritro.blap.module.deviceinfor.bean;

import com.dalritro.blap.module.laser.bean.RegionBitmapBean;

import java.util.List;

public class EditiMapData {
    private List<RegionBitmapBean> regionBitmapBeanList;

    public List<RegionBitmapBean> getRegionBitmapBeanList() {
        return regionBitmapBeanList;
    }

    public void setRegionBitmapBeanList(List<RegionBitmapBean> regionBitmapBeanList) {
        this.regionBitmapBeanList = regionBitmapBeanList;
    }
}
