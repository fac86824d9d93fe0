package com.caldevia.siubl.aavfxa.pt.ho.model;

/**
 * 尺寸
 */
public class Size {
}
