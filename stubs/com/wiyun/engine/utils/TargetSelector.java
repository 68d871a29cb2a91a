// Stand-in for the WiEngine engine class TargetSelector (written from the game's calls).
package com.wiyun.engine.utils;

import java.lang.reflect.InvocationTargetException;

/** Calls target's public method named by "name(type,...)" with args converted to those types. */
public class TargetSelector {
	private final Object target;
	private final String name;
	private final String[] types;
	private final Object[] args;

	public TargetSelector(Object target, String selector, Object[] args) {
		this.target = target;
		int p = selector.indexOf('(');
		name = selector.substring(0, p).trim();
		String t = selector.substring(p + 1, selector.lastIndexOf(')')).trim();
		types = t.isEmpty() ? new String[0] : t.split("\\s*,\\s*");
		this.args = args;
	}

	public void invoke() {
		Class<?>[] cs = new Class<?>[types.length];
		Object[] vs = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			Object a = args[i];
			Number n = a instanceof Number ? (Number) a : null;
			switch (types[i]) {
			case "float": cs[i] = float.class; vs[i] = n.floatValue(); break;
			case "int": cs[i] = int.class; vs[i] = n.intValue(); break;
			default: cs[i] = Object.class; vs[i] = a;
			}
		}
		try {
			target.getClass().getMethod(name, cs).invoke(target, vs);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			if (c instanceof RuntimeException) throw (RuntimeException) c;
			if (c instanceof Error) throw (Error) c;
			throw new RuntimeException(c);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
