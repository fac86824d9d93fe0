/*
 * Wraps either a Class or an object and performs reflective field writes, method calls and
 * no-argument construction on it, returning wrappers so calls can chain. Lookups start at the
 * wrapped type and walk up its superclasses through declared members, so private and inherited
 * members are reachable; setAccessible is applied before each use. Argument types come from the
 * runtime classes of the arguments, with nulls represented by PrivateHolder. Every failure
 * surfaces as ReflectionException.
 */
package com.caldevia.siubl.aavfxa.pt.ht.reflect;

import com.app.sdk.core.base.util.DebugLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 原始java反射类
 */
public class Reflector {
    /**
     * Maps name strings to primitive Class objects and is filled once by the static block when the
     * class loads.
     */
    private static final Map<String, Class<?>> primitiveTypes = new HashMap<String, Class<?>>();

    static {
        primitiveTypes.put(DebugLog.decode("", ""), byte.class);
        primitiveTypes.put(DebugLog.decode("", ""), int.class);
        primitiveTypes.put(DebugLog.decode("", ""), char.class);
        primitiveTypes.put(DebugLog.decode("", ""), boolean.class);
        primitiveTypes.put(DebugLog.decode("", ""), short.class);
        primitiveTypes.put(DebugLog.decode("", ""), long.class);
        primitiveTypes.put(DebugLog.decode("", ""), float.class);
        primitiveTypes.put(DebugLog.decode("", ""), double.class);
    }

    /**
     * With no loader this uses Class.forName's default; otherwise it loads through the given
     * loader and forces static initialisation. A missing class is rethrown unchecked.
     */
    private static Class<?> forName(String className, ClassLoader loader) {
        Class<?> cls = null;
        try {
            cls = loader == null
                    ? Class.forName(className)
                    : Class.forName(className, true, loader);
        } catch (ClassNotFoundException e) {
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            (new Object[1])[0] = className;
            throw new ReflectionException(e);
        }
        return cls;
    }

    /**
     * Wraps the class itself, so later calls act statically and createNoArgs can build an
     * instance.
     */
    public static Reflector of(String className) {
        return wrap(forName(className, null));
    }

    public static Reflector of(String className, ClassLoader loader) {
        return wrap(forName(className, loader));
    }

    /**
     * The overload is chosen by the argument's static type: a Class-typed value becomes a class
     * reference, and anything typed Object, even a returned Class, becomes an instance wrapper.
     */
    private static Reflector wrap(Class<?> cls) {
        return new Reflector(cls);
    }

    private static Reflector wrap(Object object) {
        return new Reflector(object);
    }

    final Object target;
    private final boolean isClassRef;

    private Reflector(Class<?> cls) {
        this.target = cls;
        this.isClassRef = true;
    }

    private Reflector(Object object) {
        this.target = object;
        this.isClassRef = false;
    }

    /**
     * For a class reference the target is the type; for an instance it is the runtime class, so
     * lookups see the subclass first.
     */
    private Class<?> type() {
        return isClassRef ? (Class<?>) target : target.getClass();
    }

    /**
     * Searches only fields declared by cls, private ones included. A missing field gives null so
     * setField can try the superclass; other exceptions are rethrown unchecked.
     */
    private static Field findField(Class<?> cls, String name) {
		Field field = null;
        try {
            field = cls.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
        } catch (Exception e) {
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            (new Object[1])[0] = e.toString();
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            Object[] args = {cls.getName(), name};
            throw new ReflectionException(e);
        }
		return field;
    }

    /**
     * Boxes primitives and leaves reference types unchanged, so isAssignableFrom can compare a
     * declared int with an Integer argument: both become Integer and match.
     */
    private static Class<?> boxedType(Class<?> type) {
        if (type == null) {
            type = null;
        } else if (type.isPrimitive()) {
            if (boolean.class == type) {
                type = Boolean.class;
            } else if (int.class == type) {
                type = Integer.class;
            } else if (long.class == type) {
                type = Long.class;
            } else if (short.class == type) {
                type = Short.class;
            } else if (byte.class == type) {
                type = Byte.class;
            } else if (double.class == type) {
                type = Double.class;
            } else if (float.class == type) {
                type = Float.class;
            } else if (char.class == type) {
                type = Character.class;
            } else if (void.class == type) {
                type = Void.class;
            } else {
                type = null;
            }
        }
        return type;
    }

    /**
     * left holds declared parameter types and right holds argument types. The lengths must be
     * equal, and each argument must be assignable after boxing, except PrivateHolder, which
     * matches anything. Example: declared (Object, int) against (PrivateHolder, Integer) gives
     * true. Two empty arrays also match.
     */
    private static boolean paramsMatch(Class<?>[] left, Class<?>[] right) {
    	boolean isMatch = false;
        if (left.length == right.length) {
            for (int i = 0; i < right.length; i++) {
            	// null 参数 (PrivateHolder) 可匹配任意类型
            	boolean compare = right[i] != PrivateHolder.class;
                if (compare && !boxedType(left[i]).isAssignableFrom(boxedType(right[i]))) {
                	return isMatch;
                }
            }
            return true;
        }
        return isMatch;
    }

    /**
     * Exact lookup in cls alone by argument runtime types. Primitive or supertype parameters and
     * null arguments miss here and are left to callMethod's compatible scan.
     */
    private static Method findMethod(Class<?> cls, String name, Class<?>[] parameterTypes) {
    	Method method = null;
        try {
            method = cls.getDeclaredMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
        } catch (Exception e) {
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            (new Object[1])[0] = e.toString();
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            Object[] args = {cls.getName(), name};
            throw new ReflectionException(e);
        }
        return method;
    }

    /**
     * Sees only public constructors; createNoArgs falls back to declared ones when this returns
     * null.
     */
    private static Constructor<?> findConstructor(Class<?> cls, Class<?>[] parameterTypes) {
        Constructor<?> constructor = null;
        try {
            constructor = cls.getConstructor(parameterTypes);
        } catch (NoSuchMethodException e) {
        } catch (Exception e) {
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            (new Object[1])[0] = e.toString();
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            (new Object[1])[0] = cls.getName();
            throw new ReflectionException(e);
        }
        return constructor;
    }

    /**
     * A null array yields no types, and each null element becomes PrivateHolder, so ("a", null)
     * gives [String, PrivateHolder].
     */
    private static Class<?>[] typesOf(Object... params) {
        Class<?>[] types;
        if (params == null) {
            types = new Class<?>[0];
        } else {
			types = new Class<?>[params.length];
            for (int i = 0; i < params.length; i++) {
                Object param = params[i];
                types[i] = param == null ? PrivateHolder.class : param.getClass();
            }
        }
        return types;
    }

    /**
     * A void method returns a wrapper of the receiver for chaining; any other return value is
     * wrapped as an instance. Exceptions thrown by the target arrive wrapped by reflection and are
     * rethrown unchecked.
     */
    private static Reflector invokeMethod(Method method, Object object, Object... params) {
        try {
            method.setAccessible(true);
            Object result = method.invoke(object, params);
            return method.getReturnType() == void.class ?
                    wrap(object) : wrap(result);
        } catch (Exception e) {
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            (new Object[1])[0] = e.toString();
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            (new Object[1])[0] = method.getName();
            throw new ReflectionException(e);
        }
    }

    /**
     * Suppressing access checks lets non-public constructors found by the fallback scan be called.
     */
    private static Reflector instantiate(Constructor<?> constructor, Object... params) {
        try {
            constructor.setAccessible(true);
            return wrap(constructor.newInstance(params));
        } catch (Exception e) {
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            (new Object[1])[0] = e.toString();
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            DebugLog.decode("", "");
            (new Object[1])[0] = constructor.getDeclaringClass().getName();
            throw new ReflectionException(e);
        }
    }

    /**
     * Unchecked cast: a wrong expected type fails with ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    public final <T> T get() {
        return (T) target;
    }

    /**
     * Writes the first field with this name found from the wrapped type upward, unwrapping a
     * Reflector value to its target. For a class reference the receiver is the Class object, which
     * Field.set ignores for static fields.
     */
    public final Reflector setField(String name, Object value) {
        try {
            Class<?> type = this.type();
            if (type == null) {
                throw new ReflectionException(DebugLog.decode("", ""));
            }
			while (type != null) {
				Field field = findField(type, name);
	            if (field != null) {
	            	field.setAccessible(true);
	            	field.set(this.target,
		                value instanceof Reflector ? ((Reflector) value).target : value);
					return this;
	            }
				type = type.getSuperclass();
			}
			DebugLog.decode("", "");
			DebugLog.decode("", "");
			DebugLog.decode("", "");
			Object[] args = {name, this.type().getName()};
            throw new ReflectionException(DebugLog.decode("", ""));
		}
        catch (IllegalAccessException e) {
            // Setting a static final field is still refused even with access suppressed, and that
            // checked exception is converted here.
            throw new ReflectionException(e);
		}
    }

    /**
     * Runs two passes. The first looks for an exact signature match up the hierarchy; the second
     * scans each class's declared methods for the same name with parameters accepted by
     * paramsMatch. A class reference passes a null receiver, so only static methods work there.
     */
    public final Reflector callMethod(String name, Object... params) {
        Class<?>[] types = typesOf(params);
        Class<?> type = this.type();
        if (type == null) {
            throw new ReflectionException(DebugLog.decode("", ""));
        }
    	Method method = null;
        while (type != null) {
        	method = findMethod(type, name, types);
            if (method != null) {
            	return invokeMethod(method, this.isClassRef ? null : this.target, params);
            }
            type = type.getSuperclass();
        }
        // 精确查找失败时按名称和兼容参数类型逐级查找
        type = this.type();
		while (type != null) {
            int i = 0;
            Method[] methods = type.getDeclaredMethods();
            int length = methods.length;
			while (true) {
				if (i >= length) {
					method = null;
					break;
				}
				method = methods[i];
				// The first compatible method in getDeclaredMethods order wins, and that order is
				// unspecified, so two overloads accepting the same arguments may resolve either
				// way.
				if (method.getName().equals(name) && paramsMatch(method.getParameterTypes(), types)) {
					break;
				}
				i++;
			}
            if (method != null) {
                return invokeMethod(method, this.isClassRef ? null : this.target,
                            params);
            }
            type = type.getSuperclass();
        }
		DebugLog.decode("", "");
		DebugLog.decode("", "");
		DebugLog.decode("", "");
		Object[] args = {name, this.type().getName()};
        throw new ReflectionException(DebugLog.decode("", ""));
    }

    /**
     * Empty varargs give an empty type array, so only zero-parameter methods match.
     */
    public final Reflector callNoArgs(String name) {
        return this.callMethod(name);
    }

    /**
     * Tries a public no-argument constructor first, then any declared one with an empty parameter
     * list, since paramsMatch against zero types accepts only length zero.
     */
    public final Reflector createNoArgs() {
        Object[] params = new Object[0];
        Class<?>[] types = typesOf(params);
        Class<?> cls = type();
        if (cls == null) {
            throw new ReflectionException(DebugLog.decode("", ""));
        }
        Constructor<?> constructor = findConstructor(cls, types);
        if (constructor != null) {
            return instantiate(constructor, params);
        }
        // 公有构造函数查找失败时在本类声明的构造函数中查找
        cls = this.type();
        if (cls != null) {
            int i = 0;
            Constructor<?>[] constructors = cls.getDeclaredConstructors();
            int length = constructors.length;
            while (true) {
            	if (i >= length) {
            		constructor = null;
            		break;
            	}
            	constructor = constructors[i];
            	if (paramsMatch(constructor.getParameterTypes(), types)) {
	            	break;
	            }
                i++;
            }
        	if (constructor != null) {
                return instantiate(constructor, params);
            }
        }
        DebugLog.decode("", "");
        DebugLog.decode("", "");
        DebugLog.decode("", "");
        (new Object[1])[0] = type().getName();
        throw new ReflectionException(DebugLog.decode("", ""));
    }
}
