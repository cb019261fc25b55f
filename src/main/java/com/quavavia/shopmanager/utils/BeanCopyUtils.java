package com.quavavia.shopmanager.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Copies bean fields from one object into another, such as a Goods into a GoodsModel.
 */
public class BeanCopyUtils {

    private static final String APP_PACKAGE = "com.quavavia.shopmanager.";

    /**
     * Copies every instance field declared by the source's class and its superclasses of this app
     * (so not the data binding base's listeners) into the target. The target must be of the source's class or a subclass of the class
     * that declares each field; static and final fields are left alone. Values are copied as they
     * are, so lists and nested beans are shared.
     */
    public static void beanCopy(Object source, Object target) throws Exception {
        if (source == null || target == null) {
            return;
        }
        for (Class<?> c = source.getClass(); c != null && c.getName().startsWith(APP_PACKAGE); c = c.getSuperclass()) {
            if (!c.isInstance(target)) {
                continue;
            }
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || Modifier.isTransient(modifiers)) {
                    continue;
                }
                field.setAccessible(true);
                field.set(target, field.get(source));
            }
        }
    }
}
