/*
 * Converts an incoming value into an AppName constant: ConvertOf passes it to the two-argument
 * getEnum, which supplies null as the fallback, and the three-argument getEnum compares
 * val.toString() with each constant's getValue() through reflection and returns the first match.
 */
package garlara.model;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

//Java中枚举类型可以有成员变量、方法、构造函数和接口
//构造函数(必须是private）

public class Enums {

    //最简单的枚举：
    public static enum AppName{
        /**
         * Each constant's string code is what getEnum matches against; the codes here are all
         * distinct, so at most one constant can match a given value.
         */
        E速递("1"),手机管理平台("2"),E钱包("3"),
        派揽消息App("4"),同城("5"),最后100米("6"),
        山东营销("7"),信息管理("8"),途乐物流("9"),
        上海EMS便民通("10"),上海分拣("11"),途乐货主版("12"),
        共通业务("0");

        //枚举的构造函数必须是private

        //方法二，给上枚举的值
        private final String value;
        private AppName(final String value){
        this.value = value;
        }
        public String getValue(){
            return value;
        }
        //转换
        public static AppName ConvertOf(Object value) {
            return Enums.getEnum(AppName.class, value);
        }
    }

    //根据getValue()的值查找枚举常量，找不到时返回null
    private static <T extends Enum<T>> T getEnum(Class<T> enumType, Object val) {
        return getEnum(enumType, val, null);
    }

    //通过方法2 转换枚举类型的赋值
    private static <T extends Enum<T>> T getEnum(Class<T> enumType, Object val, T defaultValue) {
        T ret = defaultValue;
        try {
            T[] enumConstants = enumType.getEnumConstants();
            // An enum type without a public getValue() throws NoSuchMethodException, which is
            // caught below, so the default is returned.
            Method getValue = enumType.getMethod("getValue");
            if (enumConstants != null && enumConstants.length > 0) {
                for (T t : enumConstants) {
                    try {
                        // Matching is string equality after toString(), so Integer 3 and "3" both
                        // give E钱包; a null val throws NullPointerException, caught by the outer
                        // handler, which leaves the default in ret.
                        if (getValue.invoke(t).equals(val.toString())) {
                            ret = t;
                            break;
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
