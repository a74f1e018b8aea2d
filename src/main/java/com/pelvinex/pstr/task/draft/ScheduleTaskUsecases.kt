/*
 * Builds schedule task requests for the signed-in user and sends them through the remote
 * repository, wrapping replies in ApiResult. Day bounds come from parsing date text in GMT, and
 * each request reads the user id from the session API when it is built. Callers build a request
 * first, then pass it to the matching suspend call. Postpone HTTP errors become failed results,
 * while list errors reach the caller.
 */
package com.pelvinex.pstr.task.draft

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvinex.pstr.common.app.ApiResult
import com.pelvinex.pstr.common.app.BaseResponse
import com.pelvinex.pstr.task.core.model.Page
import com.pelvinex.pstr.task.core.model.ScheduleTaskListReq
import com.pelvinex.pstr.task.core.model.ScheduleTaskListResponseWrapper
import com.pelvinex.pstr.task.core.model.ScheduleTaskPostponeReq
import com.pelvinex.pstr.task.core.model.ScheduleTaskPostponeResponseWrapper
import com.pelvinex.pstr.task.remote.ScheduleTaskRepository
import com.pelvinex.pstr.task.model.ScheduleTaskItemResponse
import com.pelvinex.pstr.user.api.UserSessionApi
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ScheduleTaskUsecases(
    private val remoteRepository: ScheduleTaskRepository,
    private val userExportApi: UserSessionApi,
    private val gson: Gson
) {
    companion object

    /** Converts (year, month, day) to start/end millis of that day in GMT. */
    private fun dayRangeMillis(year: Int, month: Int, day: Int): Pair<String, String> {
        // A fresh formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        // Parsing is lenient, so out-of-range fields roll over; for example, month 1 day 32
        // becomes 1 February.
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
        // GMT has no daylight shift, so end is always start plus 86,399,000 ms, which is the start
        // of the day's last second.
        val start = fmt.parse("$year-$month-$day 00:00:00").time.toString()
        val end = fmt.parse("$year-$month-$day 23:59:59").time.toString()
        return Pair(start, end)
    }

    /** Millis of the last second of (year, month, day) in GMT. */
    private fun endOfDayMillis(year: Int, month: Int, day: Int): Long {
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
        return fmt.parse("$year-$month-$day 23:59:59").time
    }

    /** Returns today's (startDt, endDt) millis as strings. */
    private fun todayRange(): Pair<String, String> {
        // Today's date is read in the default time zone, but its bounds are then measured in GMT.
        val cal = Calendar.getInstance()
        return dayRangeMillis(
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH) + 1,
            cal.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * Turns an HTTP error into a failed result, using the parsed error body when there is one.
     */
    private fun parseResponse(e: HttpException): ApiResult<List<String>> {
        val response = e.response()
        // Without a response or error body, the HTTP status code and message fill the failed
        // result.
        if (response?.errorBody() == null) {
            return ApiResult(
                false,
                e.code().toString(),
                e.message(),
                null
            )
        }

        val errorBody = response.errorBody()!!
        val errorObject: BaseResponse =
            gson.fromJson(errorBody.string(), object : TypeToken<BaseResponse>() {}.type)
        return ApiResult(errorObject, null)
    }

    // ── Today's list request ─────────────────────────────────────────────────

    fun todayListRequest(): ScheduleTaskListReq {
        val (startDt, endDt) = todayRange()
        // Always page 0 with up to 99 items, for the current user only.
        return ScheduleTaskListReq(
            startDt = startDt,
            endDt = endDt,
            assigneeId = listOf(userExportApi.getUserUuid()),
            page = Page(pageNumber = 0, size = 99)
        )
    }

    // ── Request builders ──────────────────────────────────────────────────────

    /**
     * Builds a list request for the given day.
     * If any of the date ints are negative (meaning "no date selected"), falls back to today.
     */
    fun buildListRequest(
        year: Int,
        month: Int,
        dayOfMonth: Int,
        pageNumber: Int,
        pageSize: Int
    ): ScheduleTaskListReq {
        // Zero is not treated as missing; lenient parsing turns month 0, day 5 into 5 December of
        // the previous year.
        val (startDt, endDt) = if (year < 0 || month < 0 || dayOfMonth < 0) {
            todayRange()
        } else {
            dayRangeMillis(year, month, dayOfMonth)
        }
        return ScheduleTaskListReq(
            startDt = startDt,
            endDt = endDt,
            assigneeId = listOf(userExportApi.getUserUuid()),
            page = Page(pageNumber = pageNumber, size = pageSize)
        )
    }

    fun buildPostponeRequest(
        year: Int,
        month: Int,
        dayOfMonth: Int,
        taskId: String
    ): ScheduleTaskPostponeReq {
        // The new schedule time is the last second of the chosen day in GMT, using the same
        // 1-based month as the list builder.
        val schdDt = endOfDayMillis(year, month, dayOfMonth)
        return ScheduleTaskPostponeReq(
            schdDt = schdDt,
            tskId = taskId,
            usrId = userExportApi.getUserUuid()
        )
    }

    suspend fun getScheduleTasksListRemotely(
        scheduleTaskListReq: ScheduleTaskListReq
    ): ApiResult<ScheduleTaskItemResponse> {
        // There is no catch here, so HTTP and network exceptions from fetchTaskList reach the
        // caller.
        val response: ScheduleTaskListResponseWrapper = remoteRepository.fetchTaskList(scheduleTaskListReq)
        return ApiResult(response, response.payload)
    }

    suspend fun postponeScheduleTask(scheduleTaskPostponeReq: ScheduleTaskPostponeReq): ApiResult<out List<String>> {
        return try {
            val response: ScheduleTaskPostponeResponseWrapper = remoteRepository.postponeTask(scheduleTaskPostponeReq)
            ApiResult(response, response.payload)
        } catch (e: HttpException) {
            parseResponse(e)
        }
    }
}
