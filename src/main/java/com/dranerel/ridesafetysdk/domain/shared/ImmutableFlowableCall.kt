package com.dranerel.ridesafetysdk.domain.shared

import com.dranerel.ridesafetysdk.FlowableCall

/**
 * Base [FlowableCall]; subclasses only implement enqueue.
 */
abstract class ImmutableFlowableCall<T> : FlowableCall<T>
