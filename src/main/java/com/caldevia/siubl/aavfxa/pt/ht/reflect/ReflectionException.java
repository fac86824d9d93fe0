/*
 * Unchecked exception that Reflector throws for every lookup or invocation failure, carrying a
 * message or the cause.
 */
package com.caldevia.siubl.aavfxa.pt.ht.reflect;

/**
 * 反射异常类
 *
 */
public class ReflectionException extends RuntimeException {

    public ReflectionException(String msg) {
        super(msg);
    }

    public ReflectionException() {
        super();
    }
    
    public ReflectionException(Throwable throwable) {
        super(throwable);
    }

}
