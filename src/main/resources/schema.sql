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
