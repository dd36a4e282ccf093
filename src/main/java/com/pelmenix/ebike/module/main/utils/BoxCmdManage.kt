/*
 * Sends vbox control commands (power, flash light, motor lock) and scene triggers through
 * ApiCommon, then polls the server once a second for up to ten seconds for the result tied to the
 * returned messageId. vobxCmd first checks the selected bike's vbox and online state, then works
 * out the toggled on/off action from the cached bike info, sends it and passes the messageId to
 * getVboxStatus. startCmd and resetCmd frame a command: they post a (cmd, running) pair to
 * cmdState and show or hide a non-cancelable loader kept in handle. On success for the selected
 * bike, the cached real-time status is patched, re-posted and a bike info refresh is started.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.core.activityLaunch
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.ui.topComponentActivity
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.mode.ApiCommon
import com.pelmenix.ebike.common.mode.enumm.VBoxCmd
import com.pelmenix.ebike.common.utils.extend.parseOnOff
import com.pelmenix.ebike.common.utils.extend.toOnOff
import com.pelmenix.ebike.libcore.utils.extend.showErrorToast
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import kotlin.Lazy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay

class BoxCmdManage private constructor() {
    /**
     * Non-null only while a loader opened by startCmd is showing; vobxCmd refuses new commands
     * while it reports loading, so commands sent with a loader cannot overlap.
     */
    private var handle: HttpUiHandle? = null


    //当前选择的车设备的信息
    val bikeInfoLive get() = EBikeManage.instance.bikeInfo

    //当前选择的车实体
    val currentBike get() = EBikeManage.instance.getSelectedBike()

    /**
     * Posts cmd to true when a command starts and cmd to false when it ends; this class never
     * reads it back.
     */
    private val cmdState = XLiveData<Pair<VBoxCmd, Boolean>>()

    /**
     * Hides and clears the loader before posting the finished state, so the isLoading guard in
     * vobxCmd stops blocking later commands.
     */
    private fun resetCmd(cmd: VBoxCmd) {
        handle?.hideLoading()
        handle = null
        cmdState.post(cmd to false)
    }

    private fun startCmd(cmd: VBoxCmd, isShowLoad: Boolean) {
        cmdState.post(cmd to true)
        if (isShowLoad) {
            handle = HttpUiHandle.create(topComponentActivity).apply {
                setCancelable(false)
                showLoading()
            }
        }
    }

    /**
     * 聚合查询vbox最后指令状态
     */
    private fun getVboxStatus(cmd: VBoxCmd, action: String, messageId: Long, isMainBike: Boolean, call: ((isSuccess: Boolean) -> Unit)?) {
        // Non-positive ids are the error codes handled in vobxCmd, so nothing is polled and call
        // is not invoked here.
        if (messageId <= 0) return
        // Stays null until the server gives a final answer; still null after the loop means the
        // ten seconds ran out, which produces the timeout toast and a false callback.
        var isSuccess:Boolean? = null
        // If a request throws, the loader is cleared and the callback gets the last known result,
        // or false if there is none.
        activityLaunch(exception = {
            resetCmd(cmd)
            call?.invoke(isSuccess ?: false)
        }) {
            val l = System.currentTimeMillis()
            // With the one-second delay after each round, roughly ten requests fit in the window;
            // for example, answers -1, -1, 1 end the loop on the third round.
            while (System.currentTimeMillis() - l < 10 * 1000) {
                val rest = ApiCommon.api.vboxCmdResult(messageId, null)
                //请求成功处理
                if (rest.isSucceed) {
                    val cmdResult = rest.getStringValue("data", "cmdResult")
                    when (cmdResult) {
                        "-1" -> {//指令执行中，继续等待

                        }
                        "1" -> {//执行指令成功
                            isSuccess = true
                            if (isMainBike) {
                                when (cmd) {
                                    VBoxCmd.bikeSwitch -> {
                                        // action is the value that was sent, so parseOnOff turns
                                        // it back into the stored status and the cache matches the
                                        // new state before the refresh arrives.
                                        bikeInfoLive.value?.realTimeInfo?.bikeStatus = action.parseOnOff().toString()
                                    }
                                    VBoxCmd.flashLight -> {
                                        bikeInfoLive.value?.realTimeInfo?.flashLightStatus =
                                            action.parseOnOff().toString()
                                    }
                                    VBoxCmd.motorLock -> {
                                        bikeInfoLive.value?.realTimeInfo?.motorStatus =
                                            action.parseOnOff().toString()
                                    }
                                    else -> {
                                    }
                                }
                                //发送更新数据
                                bikeInfoLive.value = bikeInfoLive.value
                                EBikeManage.instance.startBikeInfo()
                            }
                            break
                        }
                        else -> {//执行指令失败
                            SuperToast.show(ResUtils.getString(R.string.ui_showmessage_cmd_fail))
                            isSuccess = false
                            break
                        }
                    }
                }
                delay(1 * 1000)
            }

            resetCmd(cmd)
            if(isSuccess==null) {
                //执行超时
                SuperToast.show(ResUtils.getString(R.string.ui_showmessage_cmd_timeout))
            }
            call?.invoke(isSuccess?:false)
        }
    }
    private fun getVobxSceneStatus( messageId: Long){
        if (messageId <= 0) return
        activityLaunch {
            val l = System.currentTimeMillis()
            // Unlike the command poll, this one shows no loader, toast or callback; only a
            // confirmed success starts a bike info refresh.
            var isSuccess:Boolean? = null
            while (System.currentTimeMillis() - l < 10 * 1000) {
                val rest = ApiCommon.api.vBoxSceneResult(messageId, null)
                //请求成功处理
                if (rest.isSucceed) {
                    val cmdResult = rest.getStringValue("data", "cmdResult")
                    when (cmdResult) {
                        "1" -> isSuccess=true
                        "-1" -> //指令执行中，继续等待
                            null
                        else -> isSuccess=false
                    }
                    if (isSuccess!=null) {
                       break
                    }
                }
                delay(1 * 1000)
            }
            if(isSuccess==true){
                EBikeManage.instance.startBikeInfo()
            }
        }
    }
    /**
     * 发送指令
     */
    fun vobxCmd(bikeId: String? = null, cmd: VBoxCmd, isUser: Boolean, isShowLoad: Boolean = true,  call: ((isSuccess: Boolean) -> Unit)? = null){
        // 未传入车或传入的是当前车时，表示操作的是当前车
        val isMainBike = currentBike?.bikeId == bikeId || bikeId==null;
        //处理vbox和离线检测
        if(isMainBike){
            // These checks apply only to the selected bike. A non-vbox bike is ignored silently,
            // an offline vbox gets a toast, and commands for other bikes skip both checks.
            if(bikeInfoLive.value?.isVBox()!=true)return
            if(bikeInfoLive.value?.isVboxOnline()!=true) {
                SuperToast.show(ResUtils.getString(R.string.ui_showmessage_vbox_offline))
                return
            }
        }

        if (handle?.isLoading()==true)return
        // When the user locks a bike that the cache shows as unlocked, setLockedByAuto(true) is
        // called before sending, even if the command later fails.
        if(cmd==VBoxCmd.motorLock  && isUser){
            bikeInfoLive.value?.let {info->
                if(!info.isLock()) AutoLockUtils.get().setLockedByAuto(true)
            }

        }
        startCmd(cmd, isShowLoad)
        activityLaunch(CoroutineExceptionHandler { coroutineContext, throwable ->
            resetCmd(cmd)
            call?.invoke(false)
        }) {
            // The action is the opposite of the cached state; for example, isLight() true gives
            // false.toOnOff() and switches the light off. If bike info is null, the !! throws into
            // the handler, which resets and reports false.
            val action = when(cmd){
                VBoxCmd.bikeSwitch->  (!bikeInfoLive.value!!.isStart()).toOnOff()
                VBoxCmd.flashLight->  (!bikeInfoLive.value!!.isLight()).toOnOff()
                VBoxCmd.motorLock->  (!bikeInfoLive.value!!.isLock()).toOnOff()
                else->{
                    // Only the three toggle commands have an action; any other cmd ends here
                    // without a request.
                    resetCmd(cmd)
                    call?.invoke(false)
                    return@activityLaunch
                }
            }
            val req = ApiCommon.api.vboxCmd(bikeId, cmd.name, action, HttpUiHandle.create(this@BoxCmdManage))
            if (req.isSucceed) {
                // A positive id means the server accepted the command. The toasts map -1 to vbox
                // offline, -2 to bike powered off, and -3 or -4 to a generic failure.
                val messageId = req.getLongValue("data", "messageId");
                if (messageId > 0) {//收到messageId 就说明请求成功，接下就是聚合查询最后的返回结果
                    //查询指令最后状态，这个状态是服务器返回 1是成功，-1是执行中，其他是失败
                    getVboxStatus(cmd, action, messageId, isMainBike , call)
                } else {
                    if(messageId == -1L){
                        SuperToast.show(ResUtils.getString(R.string.ui_showmessage_cmd_fail_vbox_offline))
                    }else if(messageId == -2L) {
                        SuperToast.show(ResUtils.getString(R.string.ui_showmessage_cmd_fail_ebike_poweroff))
                    }else if(messageId == -3L||messageId == -4L) {
                        SuperToast.show(ResUtils.getString(R.string.ui_showmessage_cmd_fail))
                    } else{
                        req.showErrorToast()
                    }
                    // After a rejection the selected bike's info is reloaded, so the shown state
                    // follows the server.
                    if(isMainBike) {
                        EBikeManage.instance.startBikeInfo()
                    }
                    resetCmd(cmd)
                    call?.invoke(false)
                }
            } else {
                resetCmd(cmd)
                call?.invoke(false)
            }
        }
    }

    /**
     * Triggers a scene by key, only when the selected bike has a vbox, with no loader or callback.
     * A positive messageId is polled, any other id refreshes bike info at once, and a failed
     * request does nothing.
     */
    fun vobxScene(sceneKey: String){
        if(bikeInfoLive.value?.isVBox()!=true)return
        activityLaunch {
            val rest = ApiCommon.api.vBoxScene(sceneKey, null)
            if (rest.isSucceed) {
                rest.getLongValue("data", "messageId").let {
                    if (it>0) {
                        getVobxSceneStatus(it)
                    }else{
                        EBikeManage.instance.startBikeInfo()
                    }
                }
            }
        }
    }



    companion object {
        private fun fetchInstance(): BoxCmdManage = instanceLazy.value
        /**
         * lazy is synchronized by default, so concurrent first calls to getInstance share one
         * instance.
         */
        private val instanceLazy: Lazy<BoxCmdManage> = lazy { BoxCmdManage() }
        fun getInstance(): BoxCmdManage = fetchInstance()
    }
}
