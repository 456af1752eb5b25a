package cn.com.fentara.android.browser.module.library.serial

import cn.com.dalbelia.android.browser.data.entity.serial.subsidy.BuyCarSubsidyModel
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.model.CarSerialInfo
import cn.com.fentara.android.browser.model.NewCarSerialApiModel
import cn.com.fentara.android.browser.module.askprice.model.AskPriceAndSubsidiesRetModel
import cn.com.fentara.android.browser.module.brand.models.LabelBean
import cn.com.fentara.android.browser.module.library.serial.data.AIQuestionData
import cn.com.fentara.android.browser.module.library.serial.data.CarSerialParamIconBean
import cn.com.fentara.android.browser.module.library.serial.data.LikeData
import cn.com.fentara.android.browser.module.library.serial.data.TabCanShow
import cn.com.fentara.android.browser.module.library.serial.model.CommentTabListModel
import cn.com.fentara.android.common.location.SelectedCity
import cn.com.fentara.android.community.bean.BaseResponse
import kotlinx.coroutines.CoroutineScope

/*
 * The state reducers of CarSerialViewModel, called inside `_uiState.setState { ... }`: each returns
 * a copy of the state with one part replaced, through the reducer classes of this package.
 */

/** The city chosen when the page opens. */
internal fun CarSerialUiState.initialState(selectCity: SelectedCity?): CarSerialUiState =
    SetSelectCity(selectCity)(this)

/** The series the page shows ("" for null). */
internal fun CarSerialUiState.initialSerialState(serialId: String?): CarSerialUiState =
    SetSerialId(serialId)(this)

/** Loading: a full-page loading for the first load or a retry, a refresh otherwise. */
internal fun CarSerialUiState.loadingState(fromInitOrRetry: Boolean): CarSerialUiState =
    SetLoading(fromInitOrRetry)(this)

/** The text ad of the series page. */
internal fun CarSerialUiState.adState(ad: AdUtils.AdInfo?): CarSerialUiState =
    SetLoadAdInfo(ad)(this)

/** The user picked another city. */
internal fun CarSerialUiState.locationChangedState(selectCity: SelectedCity?): CarSerialUiState =
    SetSelectCity(selectCity)(this)

/** The head data of the series arrived: the page is shown. */
internal fun CarSerialUiState.newCarInfoState(
    carSerialInfo: CarSerialInfo?,
    model: NewCarSerialApiModel?,
    leftFloatAd: LabelBean?,
    configs: List<CarSerialParamIconBean>?,
    buyCarSubsidyModel: BuyCarSubsidyModel?
): CarSerialUiState = SetNewCarInfo(carSerialInfo, model, leftFloatAd, configs, buyCarSubsidyModel)(this)

/** The head data failed: the page shows the error view. */
internal fun CarSerialUiState.newCarInfoFailedState(): CarSerialUiState = SetNewCarInfoFail(this)

/** The body data starts loading; isFirstVisit when the series is not in the read history yet. */
internal fun CarSerialUiState.fullCarInfoLoadingState(isFirstVisit: Boolean): CarSerialUiState =
    SetFirstRead(isFirstVisit)(this)

/** The body data and the instalment plan text arrived. */
internal fun CarSerialUiState.fullCarInfoState(info: CarSerialInfo?, planInfo: String?): CarSerialUiState =
    SetCarInfoAndPlan(info, planInfo)(this)

/** The AI questions of the series and of its models. */
internal fun CarSerialUiState.aiQuestionState(data: AIQuestionData?): CarSerialUiState =
    SetAiQuestions(data)(this)

/** Whether the evaluation and comment tabs have content. */
internal fun CarSerialUiState.hasEvaluationState(tabCanShow: TabCanShow?): CarSerialUiState =
    SetEvaluationFlags(tabCanShow)(this)

/** The owner evaluation tabs of the series. */
@Suppress("UNCHECKED_CAST")
internal fun CarSerialUiState.hasOwnerEvaluationState(
    response: BaseResponse<CommentTabListModel>?,
    carSerialId: String
): CarSerialUiState = SetOwnerEvaluation(response as BaseResponse<CommentTabListModel?>?, carSerialId)(this)

/** The loan ad (竞价得道广告). */
internal fun CarSerialUiState.guessYouLikeAdState(ad: JqDjAd?): CarSerialUiState =
    SetGuessYouLikeAd(ad)(this)

/** The "guess you like" ads of the series. */
internal fun CarSerialUiState.serialGuessLikeAdState(data: LikeData?): CarSerialUiState =
    SetSerialGuessLikeAd(data)(this)

/** The lowest price recommendation with its subsidies. */
internal fun CarSerialUiState.lowestPriceRecommendState(model: AskPriceAndSubsidiesRetModel): CarSerialUiState =
    SetLowestPriceRecommend(model)(this)

/** Sends the ask-price form of the collect dialog (see [UploadFormBlock]). */
internal suspend fun CoroutineScope.uploadFormRequest(
    phone: String,
    dIds: String,
    modelId: String,
    name: String,
    serialId: String,
    entryid: String,
    viewModel: CarSerialViewModel
) = UploadFormBlock(phone, dIds, modelId, name, serialId, entryid, viewModel)(this)
