/* A small working replacement of the Reflection library's Reflection: calls methods of Target by name. */
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
	private static final Class<?>[] primitives = { int.class, boolean.class, long.class, float.class, double.class,
			byte.class, short.class, char.class };
	public Object Target;

	/** Types are class names, a primitive written as java.lang.int and the like. */
	public Object RunMethod4(String Method, Object[] Params, String[] Types) throws Exception {
		Class<?>[] types = new Class<?>[Types.length];
		for (int i = 0; i < Types.length; i++)
			types[i] = classOf(Types[i]);
		return Target.getClass().getMethod(Method, types).invoke(Target, Params);
	}

	private static Class<?> classOf(String name) throws ClassNotFoundException {
		for (Class<?> c : primitives) {
			if (name.equals("java.lang." + c.getName()))
				return c;
		}
		return Class.forName(name);
	}
}
