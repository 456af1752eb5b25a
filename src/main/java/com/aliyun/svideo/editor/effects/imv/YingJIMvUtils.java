/*
 * Rebuilds MV forms from the downloader database's resources of type 3 and keeps only the rows
 * whose file still exists. Rows sharing an id are merged into one IMVForm carrying one AspectForm
 * per row. The list is then searched for the requested id, and the first match is handed to the
 * listener as an MV-page EffectInfo holding that form's aspect list and id.
 */
package com.aliyun.svideo.editor.effects.imv;

import com.aliyun.downloader.DownloaderManager;
import com.aliyun.downloader.FileDownloaderModel;
import com.aliyun.svideo.editor.effects.control.EffectInfo;
import com.aliyun.svideo.editor.effects.control.UIEditorPage;
import com.aliyun.svideo.sdk.external.struct.form.AspectForm;
import com.aliyun.svideo.sdk.external.struct.form.IMVForm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class YingJIMvUtils {


    public static void initResourceLocalWithSelectId(YingjiMvListener listener, int id) {
        List<IMVForm> list = new ArrayList<>();
        list.clear();
        // A blank IMVForm sits at index 0, so the downloaded forms start at index 1.
        IMVForm m = new IMVForm();
        list.add(m);

        List<FileDownloaderModel> dbList = DownloaderManager.getInstance().getDbController().getResourceByType(3);
        List<IMVForm> dList = new ArrayList<IMVForm>();
        IMVForm dy = null;
        ArrayList<AspectForm> mForms = null;
        List<Integer> ids = new ArrayList<>();
        List<FileDownloaderModel> tem = new ArrayList<>();

        if (dbList != null && dbList.size() > 0) {

            // Rows whose path is gone from disk are dropped before grouping, so stale database
            // entries never reach the listener.
            for (FileDownloaderModel info : dbList) {
                File file = new File(info.getPath());
                if (file.exists()) {
                    tem.add(info);
                }
            }

            //去重
            for (FileDownloaderModel info : tem) {

                // Grouping relies on rows with the same id arriving next to each other. For
                // example, rows with ids 5, 5, 7 give form 5 with two aspects and form 7 with one.
                // A repeated id that is not adjacent adds its aspect to whichever form is current.
                if (!ids.contains(info.getId())) {

                    if (null != dy) {
                        dy.setAspectList(mForms);
                        dList.add(dy);
                    }

                    ids.add(info.getId());

                    // Metadata comes only from the first row of each group; later rows add nothing
                    // but their aspect.
                    dy = new IMVForm();
                    mForms = new ArrayList<AspectForm>();

                    dy.setId(info.getId());
                    dy.setName(info.getName());
                    dy.setKey(info.getKey());
                    dy.setLevel(info.getLevel());
                    dy.setTag(info.getTag());
                    dy.setCat(info.getCat());
                    dy.setIcon(info.getIcon());
                    dy.setPreviewPic(info.getPreviewpic());
                    dy.setPreviewMp4(info.getPreviewmp4());
                    dy.setDuration(info.getDuration());
                    dy.setType(info.getSubtype());
                }


                // Each surviving row adds exactly one AspectForm, holding its aspect, download,
                // md5 and path.
                mForms.add(addAspectForm(info));

            }

            // The last group must be flushed here, because inside the loop a form is only added
            // when a new id begins.
            if (null != dy) {
                dy.setAspectList(mForms);
                dList.add(dy);
            }
        }

        list.addAll(dList);

        // Starting at -1 makes the first increment yield 0, matching the list position including
        // the placeholder. If no form has the id, the listener is never called.
        int index = -1;

        for (IMVForm form1 : list) {
            index++;
            if (form1.getId() == id) {
                setEffecteffectiveAndNotify(listener, list, index);
                break;
            }
        }

    }

    private static AspectForm addAspectForm(FileDownloaderModel info) {
        AspectForm aspectForm = new AspectForm();
        aspectForm.setAspect(info.getAspect());
        aspectForm.setDownload(info.getDownload());
        aspectForm.setMd5(info.getMd5());
        aspectForm.setPath(info.getPath());

        return aspectForm;
    }


    /**
     * Only delegates; it adds no behaviour beyond setEffecteffective.
     */
    public static void setEffecteffectiveAndNotify(YingjiMvListener listener, List<IMVForm> list, int index) {

        setEffecteffective(listener, list, index);
    }


    /**
     * index must be valid for list or get throws. When listener is null, the EffectInfo is built
     * and then discarded.
     */
    public static void setEffecteffective(YingjiMvListener listener, List<IMVForm> list, int index) {
        EffectInfo effectInfo = new EffectInfo();
        effectInfo.type = UIEditorPage.MV;
        effectInfo.list = list.get(index).getAspectList();
        effectInfo.id = list.get(index).getId();
        if (listener != null) {
            listener.onSlect(effectInfo, effectInfo.id);
        }
    }

}
