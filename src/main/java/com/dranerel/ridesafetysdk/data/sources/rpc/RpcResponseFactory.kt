/*
 * Decodes JSON text from the RPC channel into typed RpcResponse envelopes, which carry an id, or
 * RpcNotification envelopes, which carry a method, using the injected Json configuration. Every
 * envelope method follows one path: it reads the id or method from the raw text first, attempts
 * the typed decode, and on a SerializationException logs the message and returns the fallback
 * built by the matching exception type's invoke. asMachineVisionResponse is the one decoder that
 * reads a bare object with no envelope, so its fallback carries no id. The class holds no state
 * beyond the Json instance, so calls need no order.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc

import com.dranerel.ridesafetysdk.data.models.rpc.response.AboutResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.AppDataResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.AppVersionResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.DateTimeResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.EventInfoResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.EventResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.FileResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.ForceThresholdResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.InstallAppStatusResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.MachineVisionSettingsResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.MonthResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.PageResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.PeriodResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.PowerKeyControlResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.SensorDataResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.StorageInfoResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.shared.MachineVisionSettingsException
import com.dranerel.ridesafetysdk.data.models.rpc.response.shared.RpcNotification
import com.dranerel.ridesafetysdk.data.models.rpc.response.shared.RpcNotificationException
import com.dranerel.ridesafetysdk.data.models.rpc.response.shared.RpcResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.shared.RpcResponseException
import com.dranerel.ridesafetysdk.domain.logger.Logger

import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Any tolerance toward unknown or missing keys comes from the injected Json configuration, not
 * from this class.
 */
internal class RpcResponseFactory(private val json: Json) {
	
	fun asAboutResponse(text: String) : RpcResponse<AboutResponse> {
		// The id is read before decoding so the fallback can still carry it when the typed decode
		// fails; if the text is not valid JSON or not a JSON object, this call throws outside the
		// try, and the exception reaches the caller instead of becoming a fallback.
		val id = parseId(text)
		
		// Only SerializationException is caught, so a payload that does not decode as
		// AboutResponse yields the fallback, while other exception types propagate.
		return try {
			json.decodeFromString<RpcResponse<AboutResponse>>(text)
		}catch (e: SerializationException){
			// The log tag separates envelope failures from notification and machine vision
			// failures; a null exception message is logged and forwarded as an empty message.
			Logger.log(id = "Response parser", message = (e.message ?: ""), error = true)
			// The fallback keeps the request id, so the failure stays tied to its request: for a
			// text whose id is 5 but whose payload fails to decode, the fallback carries id "5".
			RpcResponseException(id, e.message ?: "").invoke()
		}
	}

	fun asAppDataResponse(text: String) : RpcResponse<AppDataResponse> {
		val id = parseId(text)

		return try {
			json.decodeFromString<RpcResponse<AppDataResponse>>(text)
		}catch (e: SerializationException){
			Logger.log(id = "Response parser", message = (e.message ?: ""), error = true)
			RpcResponseException(id, e.message ?: "").invoke()
		}
	}

	fun asAppVersionResponse(text: String) : RpcResponse<AppVersionResponse> {
		val id = parseId(text)

		return try {
			json.decodeFromString<RpcResponse<AppVersionResponse>>(text)
		}catch (e: SerializationException){
			Logger.log(id = "Response parser", message = (e.message ?: ""), error = true)
			RpcResponseException(id, e.message ?: "").invoke()
		}
	}

	fun asDateTimeResponse(text: String) : RpcResponse<DateTimeResponse> {
		val id = parseId(text)

		return try {
			json.decodeFromString<RpcResponse<DateTimeResponse>>(text)
		}catch (e: SerializationException){
			Logger.log(id = "Response parser", message = (e.message ?: ""), error = true)
			RpcResponseException(id, e.message ?: "").invoke()
		}
	}

	fun asEventInfoResponse(text: String) : RpcResponse<EventInfoResponse> {
		val id = parseId(text)

		return try {
			json.decodeFromString<RpcResponse<EventInfoResponse>>(text)
		}catch (e: SerializationException){
			Logger.log(id = "Response parser", message = (e.message ?: ""), error = true)
			RpcResponseException(id, e.message ?: "").invoke()
		}
	}

	fun asEventNotification(text: String) : RpcNotification<EventResponse> {
		// Notifications carry no id, so the method name is read instead and handed to the
		// notification fallback; the same throw-before-try behaviour applies to text that is not a
		// JSON object.
		val method = parseMethod(text)

		return try {
			json.decodeFromString<RpcNotification<EventResponse>>(text)
		}catch (e: SerializationException){
			Logger.log(id = "Notification parser", message = (e.message ?: ""), error = true)
			RpcNotificationException(method, e.message ?: "").invoke()
		}
	}

	fun asFileResponse(text: String) : RpcResponse<FileResponse> {
		val id = parseId(text)

		return try {
			json.decodeFromString<RpcResponse<FileResponse>>(text)
		}catch (e: SerializationException){
			Logger.log(id = "Response parser", message = (e.message ?: ""), error = true)
			RpcResponseException(id, e.message ?: "").invoke()
		}
	}

	fun asForceThresholdResponse(text: String) : RpcResponse<ForceThresholdResponse> {
		val id = parseId(text)

		return try {
			json.decodeFromString<RpcResponse<ForceThresholdResponse>>(text)
		}catch (e: SerializationException){
			Logger.log(id = "Response parser", message = (e.message ?: ""), error = true)
			RpcResponseException(id, e.message ?: "").invoke()
		}
	}

	/**
	 * The result is decoded as a JSON list of install statuses, so a single object in its place
	 * fails decoding and yields the fallback.
	 */
	fun asInstallResponse(text: String) : RpcResponse<List<InstallAppStatusResponse>> {
		val id = parseId(text)

		return try {
			json.decodeFromString<RpcResponse<List<InstallAppStatusResponse>>>(text)
		}catch (e: SerializationException){
			Logger.log(id = "Response parser", message = (e.message ?: ""), error = true)
			RpcResponseException(id, e.message ?: "").invoke()
		}
	}

	/**
	 * Decodes notifications whose payload is a plain Int rather than an object.
	 */
	fun asIntNotification(text: String) : RpcNotification<Int> {
		val method = parseMethod(text)

		return try {
			json.decodeFromString<RpcNotification<Int>>(text)
		}catch (e: SerializationException){
			Logger.log(id = "Notification parser", message = (e.message ?: ""), error = true)
			RpcNotificationException(method, e.message ?: "").invoke()
		}
	}

	/**
	 * Used for responses whose result is a plain Int; the id handling matches the object decoders.
	 */
	fun asIntResponse(text: String) : RpcResponse<Int> {
		val id = parseId(text)

		return try {
			json.decodeFromString<RpcResponse<Int>>(text)
		}catch (e: SerializationException){
			Logger.log(id = "Response parser", message = (e.message ?: ""), error = true)
			RpcResponseException(id, e.message ?: "").invoke()
		}
	}

	/**
	 * Unlike the other decoders, the text is decoded directly as MachineVisionSettingsResponse
	 * with no envelope and no id lookup, so malformed JSON is caught here and turned into the
	 * parameterless fallback instead of propagating.
	 */
	fun asMachineVisionResponse(text: String) : MachineVisionSettingsResponse {
		return try {
			json.decodeFromString<MachineVisionSettingsResponse>(text)
		}catch (e: SerializationException){
			Logger.log(id = "Machine vision parser", message = (e.message ?: ""), error = true)
			MachineVisionSettingsException().invoke()
		}
	}

	fun asMonthResponse(text: String) : RpcResponse<MonthResponse> {
		val id = parseId(text)

		return try {
			json.decodeFromString<RpcResponse<MonthResponse>>(text)
		}catch (e: SerializationException){
			Logger.log(id = "Response parser", message = (e.message ?: ""), error = true)
			RpcResponseException(id, e.message ?: "").invoke()
		}
	}

	fun asPageResponse(text: String) : RpcResponse<PageResponse> {
		val id = parseId(text)

		return try {
			json.decodeFromString<RpcResponse<PageResponse>>(text)
		}catch (e: SerializationException){
			Logger.log(id = "Response parser", message = (e.message ?: ""), error = true)
			RpcResponseException(id, e.message ?: "").invoke()
		}
	}

	fun asPeriodResponse(text: String) : RpcResponse<PeriodResponse> {
		val id = parseId(text)

		return try {
			json.decodeFromString<RpcResponse<PeriodResponse>>(text)
		}catch (e: SerializationException){
			Logger.log(id = "Response parser", message = (e.message ?: ""), error = true)
			RpcResponseException(id, e.message ?: "").invoke()
		}
	}

	fun asPowerKeyControlResponse(text: String) : RpcResponse<PowerKeyControlResponse> {
		val id = parseId(text)

		return try {
			json.decodeFromString<RpcResponse<PowerKeyControlResponse>>(text)
		}catch (e: SerializationException){
			Logger.log(id = "Response parser", message = (e.message ?: ""), error = true)
			RpcResponseException(id, e.message ?: "").invoke()
		}
	}

	fun asSensorDataNotification(text: String) : RpcNotification<SensorDataResponse> {
		val method = parseMethod(text)

		return try {
			json.decodeFromString<RpcNotification<SensorDataResponse>>(text)
		}catch (e: SerializationException){
			Logger.log(id = "Notification parser", message = (e.message ?: ""), error = true)
			RpcNotificationException(method, e.message ?: "").invoke()
		}
	}

	fun asSensorDataResponse(text: String) : RpcResponse<SensorDataResponse> {
		val id = parseId(text)

		return try {
			json.decodeFromString<RpcResponse<SensorDataResponse>>(text)
		}catch (e: SerializationException){
			Logger.log(id = "Response parser", message = (e.message ?: ""), error = true)
			RpcResponseException(id, e.message ?: "").invoke()
		}
	}

	fun asStorageInfoResponse(text: String) : RpcResponse<StorageInfoResponse> {
		val id = parseId(text)

		return try {
			json.decodeFromString<RpcResponse<StorageInfoResponse>>(text)
		}catch (e: SerializationException){
			Logger.log(id = "Response parser", message = (e.message ?: ""), error = true)
			RpcResponseException(id, e.message ?: "").invoke()
		}
	}

	fun asStringNotification(text: String) : RpcNotification<String> {
		val method = parseMethod(text)
		
		return try {
			json.decodeFromString<RpcNotification<String>>(text)
		}catch (e: SerializationException){
			Logger.log(id = "Notification parser", message = (e.message ?: ""), error = true)
			RpcNotificationException(method, e.message ?: "").invoke()
		}
	}
	
	fun asStringResponse(text: String) : RpcResponse<String> {
		val id = parseId(text)
		
		return try {
			json.decodeFromString<RpcResponse<String>>(text)
		}catch (e: SerializationException){
			Logger.log(id = "Response parser", message = (e.message ?: ""), error = true)
			RpcResponseException(id, e.message ?: "").invoke()
		}
	}

	/**
	 * Parses the whole text into a JSON tree just to read the id, so each envelope decode parses
	 * the text twice. A numeric id such as 12 is returned as "12", a JSON null id yields the text
	 * "null", a missing id falls back to the empty default, and an id that is an object or array
	 * makes jsonPrimitive throw.
	 */
	fun parseId(text: String) : String{
		return json.parseToJsonElement(text).jsonObject["id"]?.jsonPrimitive?.content ?: ""
	}

	/**
	 * Same lookup as parseId but for the method field, with the same conversions and the same
	 * exceptions for non-object text or a non-primitive value.
	 */
	fun parseMethod(text: String) : String{
		return json.parseToJsonElement(text).jsonObject["method"]?.jsonPrimitive?.content ?: ""
	}
}
