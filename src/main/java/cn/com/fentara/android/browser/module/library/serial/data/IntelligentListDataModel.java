package cn.com.fentara.android.browser.module.library.serial.data;

import cn.com.fentara.android.browser.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Nests module lists down to video entries: each module holds items and each item holds videos,
 * all as public fields.
 */
public class IntelligentListDataModel extends BaseModel {
    /**
     * Starts as an empty ArrayList, as do itemList and videoList below. A fresh instance can
     * therefore be iterated without a null check, unless a caller assigns null.
     */
    public List<ModuleListDTO> moduleList = new ArrayList<ModuleListDTO>();

    /**
     * Unlike the outer class, the nested DTOs extend no class and implement no interface.
     */
    public static class ModuleListDTO {
        public int count;
        public int moduleId;
        public String name;
        public List<ItemListDTO> itemList = new ArrayList<>();

        public static class ItemListDTO {
            public int moduleId;
            public String categoryName;
            public boolean showCategory;
            public String name;
            public List<VideoListDTO> videoList = new ArrayList<>();

            public static class VideoListDTO {
                public int id;
                public int moduleId;
                public String videoUrl;
                public String videoName;
                public String videoShowName;
                public String videoCover;
                public int typeId;
                public String type;
                public int pcvideoId;
                public String praiseCount;
                public int evaluationId;
                public boolean isPopup;
            }
        }
    }
}
