/*
 * Builds java.lang.reflect.ParameterizedType values from given raw, owner and argument types, and
 * returns them exactly as stored. of() turns a flat list of argument types into a chain of nested
 * single-argument types.
 */
package com.app.mobile1;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * 参数化类型
 */
public class ParameterizedTypeImpl implements ParameterizedType {

    public final Type rawType;
    public final Type ownerType;
    public final Type[] typeArguments;

    /**
     * Creates a type with no owner and exactly one type argument.
     */
    public ParameterizedTypeImpl(Type rawType, Type typeArgument) {
        this(null, rawType, typeArgument);
    }

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type ... typeArguments) {
        this.rawType = rawType;
        this.ownerType = ownerType;
        this.typeArguments = typeArguments;
    }

    /**
     * Folds the last two arguments into one nested type and recurses until one argument is left.
     * Example: of(List, Resp, User) builds Resp<User>, then returns List<Resp<User>>. typeArgs
     * must not be empty, because the base case reads typeArgs[0].
     */
    public static ParameterizedTypeImpl of(Type rawClass, Type... typeArgs) {
        int size = typeArgs.length;
        if (size > 1) {
            ParameterizedTypeImpl childType = new ParameterizedTypeImpl(typeArgs[size - 2], typeArgs[size - 1]);
            Type[] newArgs = Arrays.copyOf(typeArgs, size - 1);
            newArgs[newArgs.length - 1] = childType;
            return of(rawClass, newArgs);
        } else {
            return new ParameterizedTypeImpl(rawClass, typeArgs[0]);
        }
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // Returns the stored array itself, so a change to it by a caller would change this type.
        return typeArguments;
    }

    @Override
    public final Type getOwnerType() {
        return ownerType;
    }

    @Override
    public final Type getRawType() {
        return rawType;
    }
}
