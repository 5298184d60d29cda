create table if not exists cms_app_cache (
	id int auto_increment primary key,
	app_name varchar(100),
	cache_name varchar(100),
	max_update_time timestamp
);

create table if not exists cms_user_daily_info (
	id int auto_increment primary key,
	user_code varchar(50),
	info_date date,
	daily_info varchar(4000)
);

create table if not exists cms_sys_type_class (
	sys_type_class_f_id varchar(50) primary key,
	sys_type_class_name varchar(100)
);

create table if not exists cms_sys_type (
	sys_type_class_f_id varchar(50),
	sys_type_f_id varchar(50),
	sys_type_name varchar(100),
	status int default 1,
	primary key (sys_type_class_f_id, sys_type_f_id)
);

create table if not exists cms_sys_parameter (
	sys_parameter_name varchar(100) primary key,
	sys_parameter_value varchar(4000),
	visible int
);

create table if not exists cms_version (
	id int auto_increment primary key,
	app_name varchar(100),
	version varchar(50),
	url varchar(500),
	release_time timestamp
);

create table if not exists cms_random_code (
	user_id int,
	app_name varchar(100),
	random_code varchar(6),
	primary key (user_id, app_name)
);

create table if not exists cms_file_upload (
	id bigint auto_increment primary key,
	file_name varchar(255),
	uuid varchar(36),
	ref_id int,
	ref_type varchar(50),
	voucher_list_id bigint,
	status int default 1,
	upload_time timestamp
);

create table if not exists cms_partner (
	id varchar(32) primary key,
	partner_name varchar(100),
	partner_type int,
	org_id int,
	route_code varchar(50),
	mobile varchar(20),
	password varchar(100),
	secret_key varchar(64),
	contract_no varchar(50),
	certificate_no varchar(50),
	real_name_status int,
	real_name_push_flag int,
	status int default 1
);

create table if not exists cms_account (
	id int auto_increment primary key,
	partner_id varchar(32),
	account_name varchar(100),
	balance decimal(18, 2),
	status int default 1
);

create table if not exists cms_contact (
	id int auto_increment primary key,
	partner_id varchar(32),
	contact_name varchar(100),
	mobile varchar(20),
	address varchar(200)
);

create table if not exists cms_gp_customer (
	partner_id varchar(32),
	customer_no varchar(50),
	customer_name varchar(100),
	bank_name varchar(100),
	bank_account_no varchar(50),
	audit_status int,
	status int default 1,
	primary key (partner_id, customer_no)
);

create table if not exists cms_big_custom_item (
	id int auto_increment primary key,
	partner_id varchar(32),
	customer_no varchar(50)
);

create table if not exists cms_bank_account (
	account_no varchar(50),
	account_type int,
	account_name varchar(100),
	bank_name varchar(100),
	org_id int,
	partner_id varchar(32),
	customer_code varchar(50),
	audit_status int,
	agency_pwd varchar(100),
	status int default 1,
	primary key (account_no, account_type)
);

create table if not exists cms_fee_distribution (
	id int auto_increment primary key,
	id_peer_site int,
	fee_type int,
	ratio decimal(10, 4)
);

create table if not exists cms_org (
	id int auto_increment primary key,
	org_code varchar(50),
	org_name varchar(200),
	org_type int,
	parent_org_id int,
	status int default 1,
	g7_org_code varchar(50)
);

create table if not exists cms_org_desc (
	org_id int primary key,
	status int default 1,
	licence_no varchar(100),
	legal_person varchar(100),
	contract_no varchar(100),
	contract_end_date timestamp,
	omg_org_id int
);

create table if not exists cms_org_range (
	id int auto_increment primary key,
	org_id int,
	area_id int
);

create table if not exists cms_org_product (
	id int auto_increment primary key,
	org_id int,
	product_id int,
	product_name varchar(100)
);

create table if not exists cms_org_region_apply (
	id int auto_increment primary key,
	org_id int,
	area_id int,
	status int default 1,
	apply_time timestamp
);

create table if not exists cms_org_relation (
	id int auto_increment primary key,
	org_id int,
	branch_id int,
	relation_type int,
	status int default 1
);

create table if not exists cms_oc_relation (
	id int auto_increment primary key,
	org_id int,
	customer_id int,
	status int default 1
);

create table if not exists cms_org_peer_rel (
	id int auto_increment primary key,
	org_id int,
	peer_org_id int,
	status int default 1
);

create table if not exists cms_org_push_record (
	id int auto_increment primary key,
	org_id int,
	push_type int,
	status int default 1,
	push_time timestamp
);

create table if not exists cms_emp (
	id int auto_increment primary key,
	emp_code varchar(50),
	emp_name varchar(100),
	org_id int,
	mobile varchar(30),
	emp_level int,
	post_name varchar(100),
	status int default 1,
	ding_ding varchar(100),
	omg_ding_ding varchar(100),
	push_type int,
	push_id varchar(200),
	contract_partner int
);

create table if not exists cms_user (
	id int auto_increment primary key,
	user_code varchar(50),
	password varchar(100),
	emp_id int,
	status int default 1,
	machine_code_lock int default 0
);

create table if not exists cms_user_role (
	id int auto_increment primary key,
	user_id int,
	role_id int
);

create table if not exists cms_machine_cluster (
	id int auto_increment primary key,
	machine_cluster_code varchar(50),
	machine_cluster_name varchar(100),
	machine_codes varchar(4000)
);

create table if not exists cms_user_cluster_rel (
	id int auto_increment primary key,
	user_id int,
	machine_cluster_code varchar(50)
);

create table if not exists cms_pers_user_info (
	id bigint auto_increment primary key,
	user_code varchar(50),
	user_name varchar(100),
	mobile varchar(30),
	id_card varchar(30),
	status int default 1
);

create table if not exists cms_alipay_emp (
	id int auto_increment primary key,
	emp_code varchar(50),
	emp_name varchar(100),
	mobile varchar(30),
	org_id varchar(50),
	org_code varchar(50),
	parent_org_id varchar(50),
	status int default 1
);

create table if not exists cms_alipay_apply_recrod (
	id int auto_increment primary key,
	emp_code varchar(50),
	org_id varchar(50),
	apply_status int,
	apply_time timestamp
);

create table if not exists cms_area (
	id int auto_increment primary key,
	area_code varchar(50),
	area_name varchar(100),
	parent_area_id int,
	area_level int,
	org_id int,
	finance_center_id int,
	max_gp decimal(18, 2),
	max_vip_gp decimal(18, 2),
	status int default 1
);

create table if not exists cms_partner_area (
	id int auto_increment primary key,
	partner_code varchar(50),
	part_area_code varchar(50),
	part_area_name varchar(100),
	parent_area_name varchar(100),
	area_id int
);

create table if not exists cms_site_address_rel (
	id int auto_increment primary key,
	org_id int,
	customer_name varchar(100),
	mobile varchar(50),
	address varchar(500),
	area_id int,
	status int default 1
);

create table if not exists cms_outer_region_bill (
	id int auto_increment primary key,
	org_id int,
	area_id int,
	bill_month varchar(20),
	amount decimal(18, 2)
);

create table if not exists cms_custom_area (
	id int auto_increment primary key,
	custom_area_name varchar(100),
	area_id int,
	org_id int,
	status int default 1
);

create table if not exists cms_delivery_area (
	id int auto_increment primary key,
	acc_org_id int,
	street_id int,
	county_id int,
	contact_code varchar(50),
	audit_flag int,
	status int default 1
);

create table if not exists cms_org_region_info (
	id int auto_increment primary key,
	org_id int,
	area_id int,
	deposit decimal(18, 2),
	status int default 1
);

create table if not exists cms_collect_area (
	id int auto_increment primary key,
	collect_area_name varchar(100),
	status int default 1
);

create table if not exists cms_collect_area_org (
	id int auto_increment primary key,
	collect_area_id int,
	org_id int
);

create table if not exists cms_module (id int auto_increment primary key, module_name varchar(100), app_name varchar(100), module_index int);
create table if not exists cms_func (id int auto_increment primary key, func_name varchar(100), module_id int, app_name varchar(100), func_index int, func_level int, flag int);
create table if not exists cms_role (id int auto_increment primary key, role_name varchar(100), role_level int, org_id int, status int default 1);
create table if not exists cms_role_permission (id int auto_increment primary key, role_id int, func_id int);
create table if not exists cms_user_func (id int auto_increment primary key, user_id int, func_id int);
