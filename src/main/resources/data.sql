INSERT INTO user_status (status) SELECT s FROM (SELECT 'inactive' AS s) v
WHERE s NOT IN (SELECT status FROM user_status);
INSERT INTO pickup_status (status) SELECT s FROM (SELECT 'scheduled' AS s UNION SELECT 'confirmed' UNION SELECT 'eta'
UNION SELECT 'collecting' UNION SELECT 'completed' UNION SELECT 'cancelled') v
WHERE s NOT IN (SELECT status FROM pickup_status);
