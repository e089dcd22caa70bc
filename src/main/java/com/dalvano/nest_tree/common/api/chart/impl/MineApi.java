package com.dalvano.nest_tree.common.api.chart.impl;

/**
 * 定义个人图表接口
 */
public interface MineApi {

}
