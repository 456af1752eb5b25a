/*
 * Uploads locally stored driving records as compressed files. start() fetches an upload token over
 * HTTP, and on success zipFiles() chains per-table handlers through callbacks. Each handler
 * selects a batch, writes it as one JSON object per line, compresses and uploads it with the
 * token, and deletes the uploaded rows. It then recurses until the table yields nothing or a step
 * fails, and then calls the next handler. On Wi-Fi the chain covers driver, idle GPS, GPS, trip,
 * motion-extract and motion data; otherwise idle GPS and motion are skipped. uploadIsFaild() ends
 * the chain, closing the database and rescheduling if any upload failed.
 */
package com.welnerio.others;

import android.content.Context;
import android.net.Uri;

import com.welnerio.DBHelper.DriverUserHelper;
import com.welnerio.DBHelper.GpsHelper;
import com.welnerio.DBHelper.IdleGpsHelper;
import com.welnerio.DBHelper.MotionExtractHelper;
import com.welnerio.DBHelper.MotionHelper;
import com.welnerio.DBHelper.WelneRioDao;
import com.welnerio.DBHelper.TripHelper;
import com.welnerio.Entry.DriverUserEntry;
import com.welnerio.Entry.GPSEntry;
import com.welnerio.Entry.IdleGPSEntry;
import com.welnerio.Entry.MotionEntry;
import com.welnerio.Entry.MotionExtractEntry;
import com.welnerio.Entry.TripEntry;
import com.welnerio.callback.ICallBack1MWithObject;
import com.welnerio.callback.ICallBack3MWithObject;
import com.google.gson.Gson;
import com.welnerio.qiniu.IO;
import com.welnerio.qiniu.JSONObjectRet;
import com.welnerio.qiniu.PutExtra;
import com.welnerio.utils.DriveConfig;
import com.welnerio.utils.DriverConstant;
import com.welnerio.utils.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传数据
 */
public class UploadUtils {

    /**
     * Needed by IO.putFile for each upload.
     */
    private Context mContext;

    private DriveConfig driveConfig;//工具类
    /**
     * Set only on the success path of start(), before zipFiles() runs; every file upload in the
     * pass uses it.
     */
    private String uptoken;//token

    private Gson gson = new Gson();

    /**
     * Set by any failed upload and never cleared in this object, so one failure anywhere in the
     * chain makes uploadIsFaild() reschedule the service.
     */
    private boolean uploadErrorFlag = false;//上传错误标志

    /**
     * Filled lazily by getZipFileName, so all files of one pass share one user id and one
     * formatter.
     */
    private String user_id = null;
    private SimpleDateFormat sdf = null;

    public UploadUtils(Context mContext) {
        this.mContext = mContext;
        DriverUtils.init(mContext);
        driveConfig = DriveConfig.getInstance(mContext);
    }

    public void start() {

        // The token request carries the configured app key as a query parameter.
        String url = "https://api.example/drive-v4/upload-token-driver?app_key=" + driveConfig.getApp_key();
        DriverUtils.httpGet(url, new ICallBack3MWithObject() {
            @Override
            public void onSuccess(Object object) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    String result_code = jsonObject.getString("result_code");
                    // Any result code other than "10000" logs the server's reason and ends the
                    // pass without uploading or rescheduling.
                    if ("10000".equals(result_code)) {
                        uptoken = jsonObject.getJSONObject("result").getString("token");
                        // zipFiles() runs inside the HTTP success callback, so no file is uploaded
                        // before a token exists.
                        zipFiles();
                    } else {
                        DriverUtils.saveDriverLog("token获取失败：" + jsonObject.getString("reason"));
                    }
                } catch (JSONException e) {
                    // A malformed body only logs and ends the pass; nothing is retried here.
                    DriverUtils.saveDriverLog("token获取失败：服务器返回结果json异常");
                }
            }

            @Override
            public void onNetUnAvailable() {
                DriverUtils.saveDriverLog("token获取失败：网络连接不稳定");
            }

            @Override
            public void onFail(String reason) {
                DriverUtils.saveDriverLog("token获取失败：" + reason);
            }
        });
    }

    private void zipFiles() {
        // Creates the output directory for the .dat files before any writeZipFile call needs it.
        File file = new File(DriverConstant.FileSet.ZIP_FILE_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }

        DriverUtils.saveDriverLog("---------->开始上传数据 Trip条数：" + WelneRioDao
                .getInstance().count("Trip") + "<----------");

        // Each handler calls its callback only once its table is drained or a step has failed, so
        // the tables are processed strictly one after another.
        if (DriverUtils.isWifi()) {
            handleDriverUser(new ICallBack1MWithObject() {
                @Override
                public void callBack(Object object) {
                    handleIdleGps(new ICallBack1MWithObject() {
                        @Override
                        public void callBack(Object object) {
                            handleGps(new ICallBack1MWithObject() {
                                @Override
                                public void callBack(Object object) {
                                    handleTrip(new ICallBack1MWithObject() {
                                        @Override
                                        public void callBack(Object object) {
                                            handleMotionExtract(new ICallBack1MWithObject() {
                                                @Override
                                                public void callBack(Object object) {
                                                    handleMotion(new ICallBack1MWithObject() {
                                                        @Override
                                                        public void callBack(Object object) {
                                                            // Last link of the Wi-Fi chain, reached whether or
                                                            // not the earlier tables succeeded.
                                                            uploadIsFaild();
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            });

                        }
                    });
                }
            });
        } else {
            // Off Wi-Fi, idle GPS and motion rows are not touched and stay in the database for a
            // later Wi-Fi pass.
            handleDriverUser(new ICallBack1MWithObject() {
                @Override
                public void callBack(Object object) {
                    handleGps(new ICallBack1MWithObject() {
                        @Override
                        public void callBack(Object object) {
                            handleTrip(new ICallBack1MWithObject() {
                                @Override
                                public void callBack(Object object) {
                                    handleMotionExtract(new ICallBack1MWithObject() {
                                        @Override
                                        public void callBack(Object object) {
                                            uploadIsFaild();
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    /**
     * Closes the database only after the last handler has called back, because every handler reads
     * and deletes through it.
     */
    private void uploadIsFaild() {
        WelneRioDao.getInstance().closeDatabase();
        if (uploadErrorFlag) {
            DriverUtils.saveDriverLog("---------->数据上传失败<----------");
            // A failed pass asks DriverUtils to start the upload service again; a clean pass just
            // logs completion.
            DriverUtils.startUploadService();
        } else {
            DriverUtils.saveDriverLog("---------->数据上传完毕<----------");
        }
    }

    /**
     * The file name serves both as the storage key and as the "x:a" parameter. On success the .dat
     * file is deleted and the callback gets true. On failure the file stays on disk, the error
     * flag is set and the callback gets false.
     */
    private void UploadDriverFile(final File zipFile,
                                  final ICallBack1MWithObject callBack) {
        String key = zipFile.getName();
        PutExtra extra = new PutExtra();
        extra.params = new HashMap<>();
        extra.params.put("x:a", key);
        IO.putFile(mContext, uptoken, key, Uri.fromFile(zipFile), extra, new
                JSONObjectRet() {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        DriverUtils.saveDriverLog(zipFile.getName() + "上传成功");
                        zipFile.delete();
                        callBack.callBack(true);
                    }

                    @Override
                    public void onFailure(Exception ex) {
                        DriverUtils.saveDriverLog(zipFile.getName() + "上传失败" + ex.getMessage());
                        uploadErrorFlag = true;

                        callBack.callBack(false);
                    }
                });
    }

    /**
     * Saves the content as FILE_PATH/name.txt and compresses it to ZIP_FILE_PATH/name.dat. A code
     * of 0 from CompressUtil leads to the upload; any other code skips the upload and reports
     * false.
     */
    private void writeZipFile(String fileName, String content,
                              ICallBack1MWithObject callBack) {
        FileUtils.getInstance().save(fileName + ".txt", content);
        String filePath = DriverConstant.FileSet.FILE_PATH + File.separator +
                fileName + ".txt";
        String zipFilePath = DriverConstant.FileSet.ZIP_FILE_PATH +
                File.separator + fileName + ".dat";
        int code = CompressUtil.compress(filePath, zipFilePath);
        if (code == 0) {
            DriverUtils.saveDriverLog(fileName + ".dat压缩完毕");
            UploadDriverFile(new File(zipFilePath), callBack);
        } else {
            DriverUtils.saveDriverLog(fileName + ".dat压缩失败，错误码：" + code);
            callBack.callBack(false);
        }

        // The text file is removed whatever the outcome; the upload reads only the .dat file.
        File deleteFile = new File(filePath);
        deleteFile.delete();

    }

    /**
     * Upload loop for one table: rows are deleted only after their file uploaded, then the method
     * calls itself to take the next batch. An empty select, a compression failure or an upload
     * failure ends the loop with callBack(null), and the chain then moves to the next table.
     */
    private void handleMotionExtract(final ICallBack1MWithObject callBack) {
        final LinkedList<MotionExtractEntry> motionExtractEntries =
                MotionExtractHelper.getInstance().select();
        if (motionExtractEntries.size() > 0) {
            DriverUtils.saveDriverLog("检索出符合条件MotionExtract数据有" + motionExtractEntries.size() + "条");
            final StringBuilder sb = new StringBuilder();
            for (MotionExtractEntry motionExtractEntry : motionExtractEntries) {
                sb.append(gson.toJson(motionExtractEntry));
                sb.append("\n");
            }

            writeZipFile(getZipFileName("MotionExtract"), sb.toString(), new ICallBack1MWithObject() {
                @Override
                public void callBack(Object object) {
                    // Unboxes the Boolean passed on by UploadDriverFile or writeZipFile: true
                    // means the batch reached the server.
                    if ((boolean) object) {
                        MotionExtractHelper.getInstance().delete
                                (motionExtractEntries, new ICallBack1MWithObject() {
                                    @Override
                                    public void callBack(Object object) {
                                        // Recursion happens only after the delete completes, so
                                        // the next select no longer returns the uploaded rows.
                                        handleMotionExtract(callBack);
                                    }
                                });
                    } else {
                        callBack.callBack(null);
                    }
                }
            });
        } else {
            callBack.callBack(null);
        }
    }

    /**
     * Same loop as handleMotionExtract, using MotionHelper and files named with "Motion".
     */
    private void handleMotion(final ICallBack1MWithObject callBack) {
        final LinkedList<MotionEntry> motionEntries = MotionHelper.getInstance().select();
        if (motionEntries.size() > 0) {
            DriverUtils.saveDriverLog("检索出符合条件Motion数据有" + motionEntries.size() + "条");
            final StringBuilder sb = new StringBuilder();
            for (MotionEntry motionEntry : motionEntries) {
                sb.append(gson.toJson(motionEntry));
                sb.append("\n");
            }

            writeZipFile(getZipFileName("Motion"), sb.toString(), new ICallBack1MWithObject() {
                @Override
                public void callBack(Object object) {
                    if ((boolean) object) {
                        MotionHelper.getInstance().delete
                                (motionEntries, new ICallBack1MWithObject() {
                                    @Override
                                    public void callBack(Object object) {
                                        handleMotion(callBack);
                                    }
                                });
                    } else {
                        callBack.callBack(null);
                    }
                }
            });
        } else {
            callBack.callBack(null);
        }
    }

    /**
     * Same loop for driver user rows, with files named with "Driver"; it is always the first step
     * of the chain.
     */
    private void handleDriverUser(final ICallBack1MWithObject callBack) {
        final LinkedList<DriverUserEntry> driverUserEntries = DriverUserHelper.getInstance().
                select();
        if (driverUserEntries.size() > 0) {
            DriverUtils.saveDriverLog("检索出符合条件Driver数据有" + driverUserEntries.size() + "条");
            final StringBuilder sb = new StringBuilder();
            for (DriverUserEntry driverUserEntry : driverUserEntries) {
                sb.append(gson.toJson(driverUserEntry));
                sb.append("\n");
            }

            writeZipFile(getZipFileName("Driver"), sb.toString(), new ICallBack1MWithObject() {
                @Override
                public void callBack(Object object) {
                    if ((boolean) object) {
                        DriverUserHelper.getInstance().delete
                                (driverUserEntries, new ICallBack1MWithObject() {
                                    @Override
                                    public void callBack(Object object) {
                                        handleDriverUser(callBack);
                                    }
                                });
                    } else {
                        callBack.callBack(null);
                    }
                }
            });
        } else {
            callBack.callBack(null);
        }
    }

    private void handleTrip(final ICallBack1MWithObject callBack) {
        // Uses oldSelect() rather than select() to choose which trips form a batch; otherwise it
        // is the same loop as the other handlers.
        final LinkedList<TripEntry> tripEntries = TripHelper.getInstance().oldSelect();
        if (tripEntries.size() > 0) {
            DriverUtils.saveDriverLog("检索出符合条件Trip数据有" + tripEntries.size() + "条");
            final StringBuilder sb = new StringBuilder();
            for (TripEntry tripEntry : tripEntries) {
                sb.append(gson.toJson(tripEntry));
                sb.append("\n");
            }

            writeZipFile(getZipFileName("Trip"), sb.toString(), new ICallBack1MWithObject() {
                @Override
                public void callBack(Object object) {
                    if ((boolean) object) {
                        TripHelper.getInstance().delete
                                (tripEntries, new ICallBack1MWithObject() {
                                    @Override
                                    public void callBack(Object object) {
                                        handleTrip(callBack);
                                    }
                                });
                    } else {
                        callBack.callBack(null);
                    }
                }
            });
        } else {
            callBack.callBack(null);
        }
    }

    /**
     * Same loop for GPS rows, with files named with "GpsPoint".
     */
    private void handleGps(final ICallBack1MWithObject callBack) {
        final LinkedList<GPSEntry> gpsEntries = GpsHelper.getInstance().select();
        if (gpsEntries.size() > 0) {
            DriverUtils.saveDriverLog("检索出符合条件GPS数据有" + gpsEntries.size() + "条");
            final StringBuilder sb = new StringBuilder();
            for (GPSEntry gpsEntry : gpsEntries) {
                sb.append(gson.toJson(gpsEntry));
                sb.append("\n");
            }

            writeZipFile(getZipFileName("GpsPoint"), sb.toString(), new ICallBack1MWithObject() {
                @Override
                public void callBack(Object object) {
                    if ((boolean) object) {
                        GpsHelper.getInstance().delete
                                (gpsEntries, new ICallBack1MWithObject() {
                                    @Override
                                    public void callBack(Object object) {
                                        handleGps(callBack);
                                    }
                                });
                    } else {
                        callBack.callBack(null);
                    }
                }
            });
        } else {
            callBack.callBack(null);
        }
    }

    private void handleIdleGps(final ICallBack1MWithObject callBack) {
        final LinkedList<IdleGPSEntry> idleGPSEntries = IdleGpsHelper.getInstance().select();
        // Requires more than one row, so a table holding a single idle point is never uploaded on
        // its own.
        if (idleGPSEntries.size() > 1) {
            DriverUtils.saveDriverLog("检索出符合条件闲时GPS数据有" + idleGPSEntries.size() + "条");
            final StringBuilder sb = new StringBuilder();
            //判断存储成功后，删除本地文件和数据库数据
            for (IdleGPSEntry idleGPSEntry : idleGPSEntries) {
                sb.append(gson.toJson(idleGPSEntry));
                sb.append("\n");
            }

            writeZipFile(getZipFileName("IdleGpsPoint"), sb.toString(), new ICallBack1MWithObject() {
                @Override
                public void callBack(Object object) {
                    if ((boolean) object) {
                        // 表中数据全部上传时保留最后一条
                        if (WelneRioDao.getInstance().count("IdleGpsPoint") == idleGPSEntries.size()) {
                            idleGPSEntries.remove(idleGPSEntries.size() - 1);
                        }

                        IdleGpsHelper.getInstance().delete
                                (idleGPSEntries, new ICallBack1MWithObject() {
                                    @Override
                                    public void callBack(Object object) {
                                        handleIdleGps(callBack);
                                    }
                                });
                    } else {
                        callBack.callBack(null);
                    }
                }
            });


        } else {
            callBack.callBack(null);
        }
    }

    /**
     * Example: user "u1" and "Trip" give "u1_Trip_v2_" followed by a 17-digit timestamp to the
     * millisecond, so batches written at least a millisecond apart get distinct names.
     */
    private String getZipFileName(String fileName) {
        if (user_id == null) {
            user_id = driveConfig.getUser_id();
        }
        if (sdf == null) {
            sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        }

        return user_id + "_" + fileName + "_v2_" + sdf.format(new Date());
    }
}
