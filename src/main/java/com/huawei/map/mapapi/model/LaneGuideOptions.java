package com.huawei.map.mapapi.model;

/**
 * Options of a lane guide view, handed by HWMap to the map engine
 **/
public class LaneGuideOptions {
}
