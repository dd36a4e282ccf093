package com.pelmenix.ebike.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeModelData
import com.pelmenix.ebike.module.main.mode.javabean.BikeModelImgData
import com.pelmenix.ebike.module.main.utils.EBikeManage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class BikeModelViewModel : BaseViewModel() {

    //车型列表，默认空
    val bikeModels = MutableLiveData<List<BikeModelData>?>()

    //车型图片列表，默认空
    val bikeModelImages = MutableLiveData<List<BikeModelImgData>?>()

    //已选择车型，默认空
    val bikeModel = MutableLiveData<BikeModelData?>()

    //已选择车型图片，默认空
    var bikeModelPicture: BikeModelImgData? = null
        private set

    init {
        //获取车型、车型图片
        EBikeManage.instance.selectedBike?.bikeModel?.let {
            // Assigned only when the selected bike has a model, so observers get no null emission
            // otherwise.
            bikeModel.value = it
        }
        bikeModelPicture = EBikeManage.instance.selectedBike?.bikeModelPicture
    }

    /** 在viewModelScope中启动协程，未设置异常处理时使用全局的异常处理 */
    private fun launchJob(job: suspend () -> Unit): Job {
        // The context starts empty, so the handler check below always passes and the handler from
        // BaseUtils.exceptionHandler is added whenever it is non-null.
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.exceptionHandler != null) {
                context += BaseUtils.exceptionHandler!!
            }
        }
        return viewModelScope.launch(context) {
            delay(0L)
            job()
        }
    }

    /** 加载电车车型 */
    fun loadBikeModels() = launchJob {
        //加载电车车型
        ApiMain.api.bikeModels(HttpUiHandle.create(this@BikeModelViewModel))
            .let {
                // Only a successful response replaces the list, so a failed request keeps the
                // previous value.
                when {
                    it?.isSucceed == true -> {
                        bikeModels.value = it.dataX
                    }
                }
            }
    }

    /** 加载车型图片 */
    fun loadBikeModelImages(modelId: String = bikeModel.value?.modelId ?: "") =
        launchJob {
            //加载车型图片
            ApiMain.api.bikeModelPictures(modelId, HttpUiHandle.create(this@BikeModelViewModel))
                .let {
                    when {
                        it?.isSucceed == true -> {
                            bikeModelImages.value = it.dataX
                        }
                    }
                }
        }

    /** 保存车型^图片 */
    fun saveBikeModel(
        selectImg: BikeModelImgData?
    ) = launchJob {
        val modelId = bikeModel.value?.modelId ?: ""
        //先判断车型和图片是否为空
        val model = bikeModel.value
        // Nothing is sent without both a model and a picture.
        if (model == null || selectImg == null) return@launchJob

        val pictureId = selectImg!!.modelPictureId
        //修改车辆信息
        val response = ApiMain.api.bikeUpdate(
            null,
            modelId,
            pictureId,
            HttpUiHandle.create(this@BikeModelViewModel)
        )
        when {
            response?.isSucceed == true -> {
                // The local selected bike is updated only after the server accepts the change.
                EBikeManage.instance.selectedBike?.let {
                    it.bikeModel = bikeModel.value
                    it.bikeModelPicture = selectImg
                }
                finish()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        loadBikeModels()
        // Uses the default modelId taken from bikeModel, set in init, so it falls back to "" when
        // no bike or model is selected.
        loadBikeModelImages()
    }
}
