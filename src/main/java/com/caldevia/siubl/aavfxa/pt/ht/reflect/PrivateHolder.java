/*
 * Marks null arguments so reflective lookups treat them as matching any parameter.
 */
package com.caldevia.siubl.aavfxa.pt.ht.reflect;

/**
 * null 参数的占位类型
 */
class PrivateHolder {
    private PrivateHolder() {}
}
