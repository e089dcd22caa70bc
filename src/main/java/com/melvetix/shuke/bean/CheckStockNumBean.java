package com.melvetix.shuke.bean;

/**
 * The answer of the stock number check. No caller in the tree reads a field of it.
 */
public class CheckStockNumBean {
}
