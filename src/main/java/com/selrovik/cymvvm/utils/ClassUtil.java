/*
 * Finds the ViewModel class that an object's direct superclass names as a generic type argument.
 */
package com.selrovik.cymvvm.utils;

import androidx.lifecycle.AndroidViewModel;

import com.selrovik.cymvvm.base.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 类描述：通过泛型参数获取viewmodel类
 */
public class ClassUtil {

    @SuppressWarnings("unchecked")
    public static <T> Class<T> getViewModel(Object object) {
        Class viewModelClass = getGenericClass(object.getClass(), AndroidViewModel.class);
        // Also returns null when the argument found is AndroidViewModel or BaseViewModel itself,
        // so only a concrete subclass is returned.
        if (viewModelClass == null || viewModelClass == AndroidViewModel.class
                || viewModelClass == BaseViewModel.class) {
            return null;
        }
        return viewModelClass;
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> getGenericClass(Class<?> cls, Class<?> genericType) {
        // Only the direct superclass is read. A class two levels below the generic base has a
        // non-parameterized superclass and yields null.
        Type type = cls.getGenericSuperclass();
        if (type == null || !(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] actual = ((ParameterizedType) type).getActualTypeArguments();
        for (Type aType : actual) {
            // Each type argument must be a plain Class, since the cast fails for a parameterized
            // type or a type variable. With arguments <X, Y> where only Y extends
            // AndroidViewModel, Y is returned.
            Class actualCls = (Class) aType;
            if (genericType.isAssignableFrom(actualCls)) {
                return (Class<T>) aType;
            }
        }
        return null;
    }
}
