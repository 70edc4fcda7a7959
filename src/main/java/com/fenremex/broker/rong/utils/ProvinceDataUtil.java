/*
 * Parses a fixed table of province rows into three parallel lists of provinces, cities and
 * districts. Each getter reparses the whole table and returns new mutable lists.
 */
package com.fenremex.broker.rong.utils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 省、市、区三级数据（房产所在地选择器用），三个列表按下标一一对应：
 * getCities().get(i) 是第 i 个省的市，getAreas().get(i).get(j) 是其第 j 个市的区
 */
public class ProvinceDataUtil {

    /** 每行一个省："省|市:区,区;市:区,区" */
    private static final String[] DATA = {
            "北京市|北京市:东城区,西城区,朝阳区,海淀区,丰台区",
            "天津市|天津市:和平区,河西区,南开区,河北区",
            "上海市|上海市:黄浦区,徐汇区,静安区,浦东新区,闵行区",
            "重庆市|重庆市:渝中区,江北区,南岸区,九龙坡区",
            "广东省|深圳市:福田区,罗湖区,南山区,宝安区,龙岗区;广州市:天河区,越秀区,海珠区,番禺区;东莞市:莞城区,南城区,东城区",
            "浙江省|杭州市:上城区,西湖区,滨江区,萧山区;宁波市:海曙区,江北区,鄞州区",
            "江苏省|南京市:玄武区,秦淮区,鼓楼区,建邺区;苏州市:姑苏区,吴中区,相城区",
            "湖北省|武汉市:江岸区,江汉区,武昌区,洪山区",
            "四川省|成都市:锦江区,青羊区,武侯区,成华区",
    };

    public static ArrayList<String> getProvinces() {
        ArrayList<String> provinces = new ArrayList<>();
        for (String row : DATA) {
            // The bar is escaped because split takes a regex, where an unescaped | would match the
            // empty string.
            provinces.add(row.split("\\|")[0]);
        }
        return provinces;
    }

    public static ArrayList<ArrayList<String>> getCities() {
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        for (String row : DATA) {
            ArrayList<String> list = new ArrayList<>();
            for (String city : row.split("\\|")[1].split(";")) {
                // Keeps the name before the colon, so "深圳市:福田区,罗湖区" gives "深圳市".
                list.add(city.split(":")[0]);
            }
            cities.add(list);
        }
        return cities;
    }

    public static ArrayList<ArrayList<ArrayList<String>>> getAreas() {
        ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
        for (String row : DATA) {
            ArrayList<ArrayList<String>> list = new ArrayList<>();
            for (String city : row.split("\\|")[1].split(";")) {
                // Wrapped in a new ArrayList so the district list can be resized; e.g.
                // getAreas().get(4).get(1) is the 天河区, 越秀区, 海珠区, 番禺区 list.
                list.add(new ArrayList<>(Arrays.asList(city.split(":")[1].split(","))));
            }
            areas.add(list);
        }
        return areas;
    }
}
