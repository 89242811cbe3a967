package belvevia;

/**
 * Kernel tuning values of a device (GetSysTune/SetSysTune): each value's current setting (_cur)
 * and its default (_def), in the order of the reply.
 */
public class SysCtrl {
	 int ip_conntrack_max_cur = 0;
	 int ip_conntrack_tcp_timeout_established_cur = 0;
	 int ip_conntrack_tcp_timeout_time_wait_cur = 0;
	 int tcp_fin_timeout_cur = 0;
	 int tcp_keepalive_time_cur = 0;
	 int tcp_max_syn_backlog_cur = 0;
	 int tcp_synack_retries_cur = 0;
	 int tcp_syn_retries_cur = 0;
	 int tcp_syncookies_cur = 0;
	 int neigh_gc_thresh1_cur = 0;
	 int neigh_gc_thresh2_cur = 0;
	 int neigh_gc_thresh3_cur = 0;
	 int ip_conntrack_max_def = 0;
	 int ip_conntrack_tcp_timeout_established_def = 0;
	 int ip_conntrack_tcp_timeout_time_wait_def = 0;
	 int tcp_fin_timeout_def = 0;
	 int tcp_keepalive_time_def = 0;
	 int tcp_max_syn_backlog_def = 0;
	 int tcp_synack_retries_def = 0;
	 int tcp_syn_retries_def = 0;
	 int tcp_syncookies_def = 0;
	 int neigh_gc_thresh1_def = 0;
	 int neigh_gc_thresh2_def = 0;
	 int neigh_gc_thresh3_def = 0;
}
