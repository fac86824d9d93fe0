package com.caldevia.siubl.aavfxa.pt.ho.stream;

/**
 * 可关闭
 */
public interface Closeable2 {
}
