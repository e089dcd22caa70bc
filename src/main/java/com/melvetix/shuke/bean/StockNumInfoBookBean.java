package com.melvetix.shuke.bean;

/**
 * The book part of a stock info answer (StockNumInfoBean.book). No caller in the tree reads a field of it.
 */
public class StockNumInfoBookBean {
}
