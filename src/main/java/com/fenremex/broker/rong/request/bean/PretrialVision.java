/*
 * Data holder for one pretrial image item, used in two shapes. The vision fields describe an item
 * to collect: id, name, hint, type, photo limit, required flag and linked text options. The name,
 * value, type and children fields describe the item when it is shown in detail. children holds
 * further PretrialVision objects, so detail items can nest to any depth.
 */
package com.fenremex.broker.rong.request.bean;

import java.util.List;

/**
 * 预审影像资料项; 详情页里按 name/value/type/children 展示
 */
public class PretrialVision {

    private long visionId; // 影像编号
    private String visionName; // 影像名称
    private String visionHint; // 提示
    private int visionType; // 0 多图
    /**
     * Per the comment, 0 means no limit, so any code that enforces the limit must treat 0 apart. A
     * limit of 3 allows three photos, while a limit of 0 allows any number.
     */
    private int visionLimit; // 图片数量上限, 0 不限
    private boolean required; // 必填
    /**
     * Several ids joined in one string; "4,7" splits on ',' into the ids 4 and 7.
     */
    private String textOptionIds; // 关联的文本选项编号(逗号分隔)
    private List<PretrialOption> options; // 选项
    private String name; // 详情: 名称
    /**
     * Several image links in one string; splitting on ',' gives one link per image.
     */
    private String value; // 详情: 图片链接(逗号分隔)
    private int type; // 详情: 1 多项
    /**
     * The list holds more PretrialVision objects, so nested detail items are reached by walking
     * children recursively. It is null when nothing was set.
     */
    private List<PretrialVision> children; // 详情: 子项

    public long getVisionId() {
        return visionId;
    }

    public void setVisionId(long visionId) {
        this.visionId = visionId;
    }

    public String getVisionName() {
        return visionName;
    }

    public void setVisionName(String visionName) {
        this.visionName = visionName;
    }

    public String getVisionHint() {
        return visionHint;
    }

    public void setVisionHint(String visionHint) {
        this.visionHint = visionHint;
    }

    public int getVisionType() {
        return visionType;
    }

    public void setVisionType(int visionType) {
        this.visionType = visionType;
    }

    public int getVisionLimit() {
        return visionLimit;
    }

    public void setVisionLimit(int visionLimit) {
        this.visionLimit = visionLimit;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getTextOptionIds() {
        return textOptionIds;
    }

    public void setTextOptionIds(String textOptionIds) {
        this.textOptionIds = textOptionIds;
    }

    public List<PretrialOption> getOptions() {
        return options;
    }

    public void setOptions(List<PretrialOption> options) {
        this.options = options;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<PretrialVision> getChildren() {
        return children;
    }

    public void setChildren(List<PretrialVision> children) {
        this.children = children;
    }
}
