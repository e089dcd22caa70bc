package com.dalvano.nest_tree.common.api.chart.impl;

/**
 * 定义制图接口
 */
public interface MakeApi {

}
