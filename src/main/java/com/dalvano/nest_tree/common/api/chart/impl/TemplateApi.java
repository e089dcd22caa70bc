package com.dalvano.nest_tree.common.api.chart.impl;

/**
 * 定义模板接口
 */
public interface TemplateApi {

}
