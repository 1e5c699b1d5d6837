// Stand-in for the shop's server, which is outside code that can't be had here. A small HTTP
// server on Node's own http module; its state is in memory, seeded from data.json beside it.
// It serves the goods and members the till pulls, takes the members, orders and log rows the till
// sends, and lets a run read back what it took.
//   GET  /goods                 the goods (SKUs)
//   GET  /members               the members
//   POST /members               add or edit a member (JSON with its id), answers the stored member
//   POST /orders, GET /orders   take a paid order (the cart JSON, keyed by its uuid), list them
//   POST /logs,   GET /logs     take a log row (JSON, keyed by its id), list them
// Start: node stubs/shop-server/server.js   (port from PORT, default 8787, on 127.0.0.1)
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');

const seed = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const goods = seed.goods;
const members = new Map(seed.members.map(m => [m.id, m]));
const orders = new Map();
const logs = new Map();

// What each POST stores into, and the field that keys it.
const takes = {
  '/members': [members, 'id'],
  '/orders': [orders, 'uuid'],
  '/logs': [logs, 'id'],
};

function send(res, status, body) {
  res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8' });
  res.end(JSON.stringify(body));
}

const server = http.createServer((req, res) => {
  const route = req.url.split('?')[0];
  if (req.method === 'GET' && route === '/goods') {
    return send(res, 200, goods);
  }
  const target = takes[route];
  if (!target) {
    return send(res, 404, { success: false, message: 'not found' });
  }
  const [store, key] = target;
  if (req.method === 'GET') {
    return send(res, 200, [...store.values()]);
  }
  if (req.method !== 'POST') {
    return send(res, 405, { success: false, message: 'method not allowed' });
  }
  let body = '';
  req.setEncoding('utf8');
  req.on('data', chunk => { body += chunk; });
  req.on('end', () => {
    let row;
    try {
      row = JSON.parse(body);
    } catch (e) {
      return send(res, 400, { success: false, message: 'bad JSON' });
    }
    if (!row || typeof row !== 'object' || !row[key]) {
      return send(res, 400, { success: false, message: 'missing ' + key });
    }
    store.set(row[key], row);
    send(res, 200, row);
  });
});

const port = Number(process.env.PORT || 8787);
server.listen(port, '127.0.0.1', () => {
  console.log(`shop server stand-in on http://127.0.0.1:${port}`);
});
