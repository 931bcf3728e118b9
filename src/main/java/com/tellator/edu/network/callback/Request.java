/*
 * Declares the backend's HTTP calls as a Retrofit service interface: Retrofit generates the
 * implementation at runtime, and each method becomes a POST to the path in its annotation, with
 * the ParamInfo argument serialized as the request body by whatever converter the Retrofit
 * instance was built with. Every endpoint takes that one body type, so which fields a call needs
 * is not fixed here and depends on how the caller fills ParamInfo. The type argument of
 * ResponseBean on each return type decides how the response body is parsed, which is why some
 * calls use Data2, Data3 or a List of CourseInfo instead of Data. Calling a method sends nothing;
 * the returned Call must be executed or enqueued, and a single Call instance can be run only once.
 */
package com.tellator.edu.network.callback;

import com.tellator.edu.network.bean.CourseInfo;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.Data2;
import com.tellator.edu.network.bean.Data3;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries; without the leading slash the path would be
 * appended to that base path instead.
 */
public interface Request {


    /**
     * 登录接口
     */
    @POST("/api/passport/login")
    Call<ResponseBean<Data>> requestLogin(@Body ParamInfo paramInfo);

    /**
     * 发送短信
     */
    @POST("/api/common/sendsms")
    Call<ResponseBean<Data>> requestSMS(@Body ParamInfo paramInfo);


    /**
     * Posts to /api/ucenter/modify, while requestVerify below posts to /api/ucenter/modifyverify;
     * the signatures are identical, so only the path tells the two apart.
     */
    @POST("/api/ucenter/modify")
    Call<ResponseBean<Data>> requestModify(@Body ParamInfo paramInfo);

    /**
     * Parsed as Data2 rather than Data; the converter maps the payload only onto the fields Data2
     * declares, so this return type has to follow the shape the server sends for this path.
     */
    @POST("/api/ucenter/verifyinfo")
    Call<ResponseBean<Data2>> requestVerifyData(@Body ParamInfo paramInfo);

    @POST("/api/ucenter/modifyverify")
    Call<ResponseBean<Data>> requestVerify(@Body ParamInfo paramInfo);

    /**
     * requestUserinfo and requestUserData reach different paths (/api/ucenter/index and
     * /api/ucenter/info) with the same body and result types.
     */
    @POST("/api/ucenter/index")
    Call<ResponseBean<Data>> requestUserinfo(@Body ParamInfo paramInfo);

    @POST("/api/ucenter/info")
    Call<ResponseBean<Data>> requestUserData(@Body ParamInfo paramInfo);

    @POST("/api/passport/bind")
    Call<ResponseBean<Data>> requestBind(@Body ParamInfo paramInfo);

    @POST("/api/ucenter/wxbind")
    Call<ResponseBean<Data>> requestWxBind(@Body ParamInfo paramInfo);

    @POST("/api/common/base64img")
    Call<ResponseBean<Data>> requestUpLoadImage(@Body ParamInfo paramInfo);

    @POST("/api/passport/thirdlogin")
    Call<ResponseBean<Data>> requestThirdLogin(@Body ParamInfo paramInfo);

    @POST("/api/ucenter/modifypasswd")
    Call<ResponseBean<Data>> requestChange(@Body ParamInfo paramInfo);

    @POST("/api/ucenter/collects")
    Call<ResponseBean<Data>> requestCollectList(@Body ParamInfo paramInfo);

    @POST("/api/ucenter/delete")
    Call<ResponseBean<Data>> requestDelAccount(@Body ParamInfo paramInfo);

    @POST("/api/ucenter/del_note")
    Call<ResponseBean<Data>> requestDelNote(@Body ParamInfo paramInfo);

    @POST("/api/ucenter/notes")
    Call<ResponseBean<Data>> requestMyNotes(@Body ParamInfo paramInfo);

    @POST("/api/majors")
    Call<ResponseBean<Data>> requestMajors(@Body ParamInfo paramInfo);

    /**
     * /api/provinces and /api/colleges, like /api/majors, sit outside the ucenter and passport
     * path groups but follow the same POST-with-body pattern.
     */
    @POST("/api/provinces")
    Call<ResponseBean<Data>> requestProvince(@Body ParamInfo paramInfo);

    @POST("/api/colleges")
    Call<ResponseBean<Data>> requestSchools(@Body ParamInfo paramInfo);

    @POST("/api/passport/forget")
    Call<ResponseBean<Data>> requestForget(@Body ParamInfo paramInfo);

    @POST("/api/index")
    Call<ResponseBean<Data>> requestHome(@Body ParamInfo paramInfo);

    /**
     * Another Data2 endpoint; changing its return type to Data would make the converter read this
     * path's payload with Data's fields instead.
     */
    @POST("/api/course/section")
    Call<ResponseBean<Data2>> requestClassDetails(@Body ParamInfo paramInfo);

    @POST("/api/study/today")
    Call<ResponseBean<Data>> requestStudyStatus(@Body ParamInfo paramInfo);

    @POST("/api/passport/loginout")
    Call<ResponseBean<Data>> requestOutLogin(@Body ParamInfo paramInfo);

    @POST("/api/ucenter/logs")
    Call<ResponseBean<Data>> requestMsg(@Body ParamInfo paramInfo);

    @POST("/api/ucenter/read")
    Call<ResponseBean<Data>> requestReadMsg(@Body ParamInfo paramInfo);

    @POST("/api/question/index")
    Call<ResponseBean<Data>> requestExercise(@Body ParamInfo paramInfo);

    @POST("/api/question/remove")
    Call<ResponseBean<Data>> requestDelWrong(@Body ParamInfo paramInfo);

    @POST("/api/question/lists")
    Call<ResponseBean<Data>> requestExerciseList(@Body ParamInfo paramInfo);

    @POST("/api/question/answer")
    Call<ResponseBean<Data>> requestCommitAnswer(@Body ParamInfo paramInfo);

    @POST("/api/study/create")
    Call<ResponseBean<Data>> requestCommitStudy(@Body ParamInfo paramInfo);

    @POST("/api/question/set_reason")
    Call<ResponseBean<Data>> requestError(@Body ParamInfo paramInfo);

    @POST("/api/question/gaopin")
    Call<ResponseBean<Data>> requestWrongList(@Body ParamInfo paramInfo);

    @POST("/api/timing/detail")
    Call<ResponseBean<Data>> requestQueryTime(@Body ParamInfo paramInfo);

    @POST("/api/timing/create")
    Call<ResponseBean<Data>> requestStartTime(@Body ParamInfo paramInfo);

    @POST("/api/timing/finish")
    Call<ResponseBean<Data>> requestEndTime(@Body ParamInfo paramInfo);

    /**
     * Parsed as Data2, unlike the other /api/question paths, which all use Data.
     */
    @POST("/api/question/mistakes")
    Call<ResponseBean<Data2>> requestMistakes(@Body ParamInfo paramInfo);

    @POST("/api/companion/lists")
    Call<ResponseBean<Data>> requestFindFriend(@Body ParamInfo paramInfo);

    @POST("/api/companion/fans")
    Call<ResponseBean<Data>> requestMyFans(@Body ParamInfo paramInfo);

    @POST("/api/companion/collects")
    Call<ResponseBean<Data>> requestMyFriends(@Body ParamInfo paramInfo);

    @POST("/api/companion/collect")
    Call<ResponseBean<Data>> requestCollectFriend(@Body ParamInfo paramInfo);

    @POST("/api/question/note")
    Call<ResponseBean<Data>> requestQuestionNote(@Body ParamInfo paramInfo);

    @POST("/api/question/notes")
    Call<ResponseBean<Data>> requestNotes(@Body ParamInfo paramInfo);

    @POST("/api/companion/nearby")
    Call<ResponseBean<Data>> requestNear(@Body ParamInfo paramInfo);

    @POST("/api/analyse/index")
    Call<ResponseBean<Data>> requestAiScore(@Body ParamInfo paramInfo);

    @POST("/api/vip/course")
    Call<ResponseBean<Data>> requestExam(@Body ParamInfo paramInfo);

    @POST("/api/course/index")
    Call<ResponseBean<Data>> requestCourse(@Body ParamInfo paramInfo);

    @POST("/api/course/detail")
    Call<ResponseBean<Data>> requestCourseDetails(@Body ParamInfo paramInfo);

    @POST("/api/course/learn")
    Call<ResponseBean<Data>> requestPlayOver(@Body ParamInfo paramInfo);

    @POST("/api/analyse/create")
    Call<ResponseBean<Data>> requestSetPart(@Body ParamInfo paramInfo);

    @POST("/api/analyse/partLists")
    Call<ResponseBean<Data>> requestPart(@Body ParamInfo paramInfo);

    @POST("/api/common/alisign")
    Call<ResponseBean<Data>> requestAlipaySign(@Body ParamInfo paramInfo);

    @POST("/api/common/alitoken")
    Call<ResponseBean<Data>> requestAlipayInfo(@Body ParamInfo paramInfo);

    /**
     * /api/task/index; requestTask2 further down posts to /api/task/lists and parses Data2, so the
     * two are not interchangeable.
     */
    @POST("/api/task/index")
    Call<ResponseBean<Data>> requestTask(@Body ParamInfo paramInfo);

    /**
     * Parsed as Data3; requestEva is the only other endpoint using that type.
     */
    @POST("/api/daka/create")
    Call<ResponseBean<Data3>> requestSign(@Body ParamInfo paramInfo);

    @POST("/api/daka/lists")
    Call<ResponseBean<Data>> requestSignInfo(@Body ParamInfo paramInfo);

    @POST("/api/common/baseinfo")
    Call<ResponseBean<Data>> requestCEO(@Body ParamInfo paramInfo);

    //课程收藏相关
    @POST("/api/course/collect")
    Call<ResponseBean<Data>> requestCollect(@Body ParamInfo paramInfo);

    @POST("/api/course/note")
    Call<ResponseBean<Data>> requestNote(@Body ParamInfo paramInfo);

    @POST("/api/course/comment")
    Call<ResponseBean<Data3>> requestEva(@Body ParamInfo paramInfo);

    /**
     * The payload is read as a list of CourseInfo, so the server must send an array here; if it
     * sends an object instead, conversion fails and Retrofit reports it as a failure rather than a
     * response.
     */
    @POST("/api/study/lists")
    Call<ResponseBean<List<CourseInfo>>> requestMarkList(@Body ParamInfo paramInfo);

    @POST("/api/vip/index")
    Call<ResponseBean<Data>> requestVip(@Body ParamInfo paramInfo);

    @POST("/api/vip/order")
    Call<ResponseBean<Data>> requestVipPay(@Body ParamInfo paramInfo);

    @POST("/api/task/get_data")
    Call<ResponseBean<Data>> requestTaskInfo(@Body ParamInfo paramInfo);

    /**
     * Posts to the same path as requestChartDay but reads the payload as Data2, so callers pick
     * the parsed form by picking the method.
     */
    @POST("/api/task/report")
    Call<ResponseBean<Data2>> requestChart(@Body ParamInfo paramInfo);

    // 同一报表接口，结果按 Data 解析
    @POST("/api/task/report")
    Call<ResponseBean<Data>> requestChartDay(@Body ParamInfo paramInfo);

    @POST("/api/course/comments")
    Call<ResponseBean<Data>> requestCommentsList(@Body ParamInfo paramInfo);

    /**
     * requestSetDownTime posts to /api/task/djs, while requestDownTime near the end posts to
     * /api/data/month.
     */
    @POST("/api/task/djs")
    Call<ResponseBean<Data>> requestSetDownTime(@Body ParamInfo paramInfo);

    @POST("/api/task/finish")
    Call<ResponseBean<Data>> requestTaskFinish(@Body ParamInfo paramInfo);

    //课程购买
    @POST("/api/order/order")
    Call<ResponseBean<Data>> requestPay(@Body ParamInfo paramInfo);

    @POST("/api/order/addr")
    Call<ResponseBean<Data>> requestAddr(@Body ParamInfo paramInfo);

    @POST("/api/partner/index")
    Call<ResponseBean<Data>> requestJoin(@Body ParamInfo paramInfo);

    @POST("/api/partner/method")
    Call<ResponseBean<Data>> requestLevels(@Body ParamInfo paramInfo);

    @POST("/api/partner/account")
    Call<ResponseBean<Data>> requestAccount(@Body ParamInfo paramInfo);

    @POST("/api/expert/rzlogs")
    Call<ResponseBean<Data>> requestAccountRecord(@Body ParamInfo paramInfo);

    @POST("/api/expert/txlogs")
    Call<ResponseBean<Data>> requestCashRecord(@Body ParamInfo paramInfo);

    /**
     * Posts to /api/partner/tixian; requestExpertCash at the end posts to /api/expert/tixian with
     * the same types.
     */
    @POST("/api/partner/tixian")
    Call<ResponseBean<Data>> requestCash(@Body ParamInfo paramInfo);

    @POST("/api/partner/partners")
    Call<ResponseBean<Data>> requestInvite(@Body ParamInfo paramInfo);

    @POST("/api/partner/haibao")
    Call<ResponseBean<Data>> requestPoster(@Body ParamInfo paramInfo);

    @POST("/api/partner/set_account")
    Call<ResponseBean<Data>> requestBindAccount(@Body ParamInfo paramInfo);

    @POST("/api/partner/set_default")
    Call<ResponseBean<Data>> requestDefaultAccount(@Body ParamInfo paramInfo);

    @POST("/api/partner/list")
    Call<ResponseBean<Data>> requestJoinDetail(@Body ParamInfo paramInfo);

    @POST("/api/partner/get_minprice")
    Call<ResponseBean<Data>> requestCashLimit(@Body ParamInfo paramInfo);

    /**
     * Like every other method here, this returns the server's answer only through the Call, so
     * checking an order's status takes one executed or enqueued Call per check.
     */
    @POST("/api/order/check_pay")
    Call<ResponseBean<Data>> requestCheckOrder(@Body ParamInfo paramInfo);

    @POST("/api/task/create")
    Call<ResponseBean<Data>> requestAddTask(@Body ParamInfo paramInfo);

    /**
     * Data2 result from /api/task/lists, distinct from requestTask's /api/task/index.
     */
    @POST("/api/task/lists")
    Call<ResponseBean<Data2>> requestTask2(@Body ParamInfo paramInfo);

    /**
     * Like requestMarkList, the payload is expected as an array of CourseInfo rather than a
     * wrapping object.
     */
    @POST("/api/task/chapters")
    Call<ResponseBean<List<CourseInfo>>> requestTaskChapter(@Body ParamInfo paramInfo);

    @POST("/api/task/courses")
    Call<ResponseBean<Data>> requestTaskCourse(@Body ParamInfo paramInfo);

    /**
     * Data2 result; the other /api/task paths that return Data2 are /api/task/lists and
     * /api/task/report.
     */
    @POST("/api/task/day")
    Call<ResponseBean<Data2>> requestTaskDetail(@Body ParamInfo paramInfo);

    /**
     * 选择答疑专家页
     */
    @POST("/api/expert")
    Call<ResponseBean<Data>> requestExpertType(@Body ParamInfo paramInfo);


    /**
     * 专家页资料
     */
    @POST("/api/consult/detail")
    Call<ResponseBean<Data>> requestTeacherDetail(@Body ParamInfo paramInfo);

    /**
     * 获取专家日程表
     */
    @POST("/api/consult/schedule")
    Call<ResponseBean<Data>> requestAskOrder(@Body ParamInfo paramInfo);

    /**
     * 预约答疑专家
     */
    @POST("/api/consult/yuyue")
    Call<ResponseBean<Data>> requestPayAsk(@Body ParamInfo paramInfo);

    /**
     * 预约支付
     */
    @POST("/api/order/goPay")
    Call<ResponseBean<Data>> requestPayAsk2(@Body ParamInfo paramInfo);

    /**
     * 评论专家
     */
    @POST("/api/consult/comment")
    Call<ResponseBean<Data>> requestEvaOrder(@Body ParamInfo paramInfo);

    /**
     * requestCancleUser and requestCancleExpert share a signature but post to /api/consult/cancel
     * and /api/expert/cancel respectively.
     */
    @POST("/api/consult/cancel")
    Call<ResponseBean<Data>> requestCancleUser(@Body ParamInfo paramInfo);

    @POST("/api/expert/cancel")
    Call<ResponseBean<Data>> requestCancleExpert(@Body ParamInfo paramInfo);

    @POST("/api/consult/lists")
    Call<ResponseBean<Data>> requestTeacherList(@Body ParamInfo paramInfo);

    /**
     * /api/consult/order and requestExpertOrderDetail's /api/expert/order are separate paths
     * returning Data.
     */
    @POST("/api/consult/order")
    Call<ResponseBean<Data>> requestUserOrderDetail(@Body ParamInfo paramInfo);

    /**
     * /api/order/lists, separate from /api/consult/lists used by requestTeacherList.
     */
    @POST("/api/order/lists")
    Call<ResponseBean<Data>> requestOrderList(@Body ParamInfo paramInfo);

    /**
     * 专家信息
     */
    @POST("/api/expert/info")
    Call<ResponseBean<Data>> requestExpertInfo(@Body ParamInfo paramInfo);

    /**
     * 新增专家
     */
    @POST("/api/expert/apply")
    Call<ResponseBean<Data>> requestApplyExpert(@Body ParamInfo paramInfo);

    /**
     * 编辑专家
     */
    @POST("/api/expert/edit")
    Call<ResponseBean<Data>> requestChangeExpert(@Body ParamInfo paramInfo);

    /**
     * requestWork sets via /api/expert/setting and requestDelSchedul removes via
     * /api/expert/setting_delete; they share only the path prefix.
     */
    @POST("/api/expert/setting")
    Call<ResponseBean<Data>> requestWork(@Body ParamInfo paramInfo);

    @POST("/api/expert/data")
    Call<ResponseBean<Data>> requestExpertData(@Body ParamInfo paramInfo);

    /**
     * /api/expert/schedulings, separate from /api/consult/schedule behind requestAskOrder.
     */
    @POST("/api/expert/schedulings")
    Call<ResponseBean<Data>> requestSchedul(@Body ParamInfo paramInfo);

    @POST("/api/expert/setting_delete")
    Call<ResponseBean<Data>> requestDelSchedul(@Body ParamInfo paramInfo);

    /**
     * Posts to /api/expert/verify, separate from the ucenter verify paths used by
     * requestVerifyData and requestVerify.
     */
    @POST("/api/expert/verify")
    Call<ResponseBean<Data>> requestExpertVerify(@Body ParamInfo paramInfo);

    @POST("/api/expert/order")
    Call<ResponseBean<Data>> requestExpertOrderDetail(@Body ParamInfo paramInfo);

    /**
     * The path is /api/data/month, outside the /api/task and /api/timing groups.
     */
    @POST("/api/data/month")
    Call<ResponseBean<Data>> requestDownTime(@Body ParamInfo paramInfo);

    /**
     * Posts to /api/expert/tixian, the counterpart of requestCash's /api/partner/tixian; both take
     * ParamInfo and parse Data.
     */
    @POST("/api/expert/tixian")
    Call<ResponseBean<Data>> requestExpertCash(@Body ParamInfo paramInfo);


}
