/*
 * Copies field values reflectively from one object to another by matching names of fields declared
 * directly on each runtime class, ignoring access modifiers. Inherited fields are not visited on
 * either side. A field that is missing on the target, or that cannot be assigned, is skipped
 * silently.
 */
package com.app.mobile1;

import java.lang.reflect.Field;

// 模块功能说明：在不同类之间复制具有相同字段名的字段值（无视权限）

public class FieldCopier {
    // 复制 fromObject 中的字段值到 toObject 中（仅限字段名一致）
    public static void copyFields(Object fromObject, Object toObject) {
        // If either argument is null, nothing is copied.
        if (fromObject == null || toObject == null) return;

        Class<?> fromClass = fromObject.getClass();
        Class<?> toClass = toObject.getClass();

        for (Field field : fromClass.getDeclaredFields()) {
            field.setAccessible(true); // 突破 private 限制
            String fieldName = field.getName();

            try {
                // 获取 from 的字段值
                Object value = field.get(fromObject);

                // 在 to 中查找同名字段
                Field toField = toClass.getDeclaredField(fieldName);
                toField.setAccessible(true);

                // 设置值
                toField.set(toObject, value);
            } catch (Exception ignored) {
                // 忽略找不到字段、类型不匹配、安全异常等
            }
        }
    }
}
