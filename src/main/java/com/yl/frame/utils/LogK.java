package com.yl.frame.utils;

/**
 * 日志
 */
public class LogK extends com.yl.vlibrary.utils.LogK {
}
